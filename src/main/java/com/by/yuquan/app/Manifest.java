/*
 * Groups the three custom permission name strings as constants in a nested permission class.
 */
package com.by.yuquan.app;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE1 = "com.uwei.meitian.permission.C2D_MESSAGE1";
        public static final java.lang.String JPUSH_MESSAGE = "com.uwei.meitian.permission.JPUSH_MESSAGE";
        public static final java.lang.String MESSAGE1 = "com.uwei.meitian.permission.MESSAGE1";
    }

}
