/*
 * Hosts MyLoginSelectFragment in fl_login_content.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * The login screen: hosts MyLoginSelectFragment, which closes it when done.
 */
public class MyLoginSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_select);
        // On re-creation the fragment manager restores the fragment it already had, so adding only
        // when there is no saved state keeps a second copy from being stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_login_content, new MyLoginSelectFragment()).commit();
        }
    }
}
