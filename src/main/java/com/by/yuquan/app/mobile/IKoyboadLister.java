/*
 * Callback that is told whether the soft keyboard is shown or hidden.
 */
package com.by.yuquan.app.mobile;

/**
 * Description:软键盘弹出 回调
 */
public interface IKoyboadLister {

    void KeybordChange(boolean isShow);

}
