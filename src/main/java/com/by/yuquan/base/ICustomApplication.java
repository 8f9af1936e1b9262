package com.by.yuquan.base;

/**
 * An optional module's Application, loaded by name and started by AppApplication.
 */
public interface ICustomApplication {
    void init();
}
