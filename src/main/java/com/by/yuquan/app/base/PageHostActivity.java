package com.by.yuquan.app.base;

import android.os.Bundle;

import com.by.yuquan.app.ActivityManager;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Shows, as a page of its own, the fragment the router gives for the link url of the extra
 * "url"; the fragment brings its own title bar.
 */
public class PageHostActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        LinkedTreeMap<String, Object> link = new LinkedTreeMap<>();
        link.put("url", getIntent().getStringExtra("url"));
        ActivityManager.getInstance().getFragmentFromLink(this, link, fragment -> {
            if (fragment == null) {
                finish();
            } else {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }
        });
    }
}
