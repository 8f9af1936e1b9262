package com.by.yuquan.app.mobile;

import com.by.yuquan.app.AppApplication;

public class DevicesUtil {
    public static String getOaid() {
        // Never returns null. On failure it returns readable text with the error code instead of
        // an id.
        return AppApplication.isSupportOaid() ? AppApplication.getOaid() : "获取失败，ErrorCode: " + AppApplication.getErrorCode();
    }
}
