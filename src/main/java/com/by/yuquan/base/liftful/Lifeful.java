package com.by.yuquan.base.liftful;

/**
 * An owner of service callbacks (a screen) that may be gone when the answer arrives.
 */
public interface Lifeful {
    boolean isAlive();
}
