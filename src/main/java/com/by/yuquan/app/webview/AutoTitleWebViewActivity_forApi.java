package com.by.yuquan.app.webview;

import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

/**
 * A web page from the extra "url", titled by the page.
 */
public class AutoTitleWebViewActivity_forApi extends AutoTitleWebViewActiuvity {
}
