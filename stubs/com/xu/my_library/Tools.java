package com.xu.my_library;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Replacement for the private my_library module's Tools (never published): isAppAvilible tells
 * whether the package pkg is installed, through PackageManager.
 */
public class Tools {
    public static boolean isAppAvilible(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
