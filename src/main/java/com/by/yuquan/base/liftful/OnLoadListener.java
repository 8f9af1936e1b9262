package com.by.yuquan.base.liftful;

/**
 * Answer of a service call: the parsed reply on success, a map with at least "msg" on failure.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
