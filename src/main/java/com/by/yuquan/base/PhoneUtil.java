package com.by.yuquan.base;

public class PhoneUtil {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
