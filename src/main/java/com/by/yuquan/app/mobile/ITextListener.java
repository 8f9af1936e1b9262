/*
 * Callback that receives changed text as a single string value.
 */
package com.by.yuquan.app.mobile;

public interface ITextListener {
    void textChange(String text);
}
