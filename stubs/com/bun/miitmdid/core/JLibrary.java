package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id (OAID) SDK's JLibrary (shipped only as a vendor .aar):
 * InitEntry does nothing, there is no device-id service here.
 */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
