/*
 * Static helpers that read device and app facts from system services: the device id and phone
 * number from the telephony service, free memory and the app's tasks from the activity manager,
 * and the installed version name from the package manager. getIMEI and getVerName turn failure
 * into "", while getUserPhone lets a refusal from the system pass up to the caller.
 */
package com.by.yuquan.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import java.util.List;

public class AppUtils {
    /**
     * The version of the backend interface this app speaks.
     */
    private static final String APP_VERSION = "1.0";

    /**
     * The device id, or "" where the system refuses it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            // A null id and any exception from the call both end as "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The SIM's phone number; throws where the system refuses it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUserPhone(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Turns the free-memory byte count into short readable text with a size unit.
        return Formatter.formatFileSize(context, info.availMem);
    }

    /**
     * Brings the app's task to the front.
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // With no task listed nothing moves; otherwise the first listed task comes forward.
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }

    public static String getVerName(Context context) {
        try {
            // The versionName of the installed package; if the package cannot be found, "" is
            // returned.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    /**
     * Callback that reports the result of an update check as true or false.
     */
    public interface CheckIsUpdatedHtmlLister {
        void updated(boolean isUpdated);
    }
}
