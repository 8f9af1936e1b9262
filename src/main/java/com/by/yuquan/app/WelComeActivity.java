package com.by.yuquan.app;

import android.app.Activity;

/**
 * Placeholder so that AppApplication compiles; the area-1 work replaces it with the launcher.
 */
public class WelComeActivity extends Activity {
}
