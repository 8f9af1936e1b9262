package com.by.yuquan.app.webview.base1;

/**
 * Answer of a JS-bridge call: complete(value) ends it with a value, complete() without one;
 * setProgressData sends an intermediate value.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
