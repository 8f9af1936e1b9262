package com.by.yuquan.app.webview;

import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

/**
 * The shop's page: a web page from the extra "url", titled by the page.
 */
public class AutoTitleWebViewActivity1 extends AutoTitleWebViewActiuvity {
}
