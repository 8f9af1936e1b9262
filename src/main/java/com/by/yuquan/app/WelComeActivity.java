package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher: loads the app's configuration into AppApplication, then opens the main screen.
 * Without a configuration (request failed) the main screen opens with no tabs.
 */
public class WelComeActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.mipmap.welcome);
        loadConfig();
    }

    private void loadConfig() {
        // AppApplication sets the backend address on its start-up thread.
        if (Url.getInstance().BASEURL == null) {
            handler.postDelayed(this::loadConfig, 100);
            return;
        }
        ConfigService.getInstance(this).getAppConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                handler.post(() -> {
                    setConfig((HashMap) result.get("data"));
                    openMain();
                });
            }

            @Override
            public void fail(HashMap error) {
                handler.post(() -> {
                    ToastUtils.show(WelComeActivity.this, String.valueOf(error.get("msg")));
                    openMain();
                });
            }
        }, this));
    }

    /**
     * The tabs and home contents as Gson maps (LinkedTreeMap), as MainTabAcitivity and
     * BottomTab_1 read them.
     */
    private void setConfig(HashMap data) {
        Gson gson = new Gson();
        AppApplication.FOOTERDATA = gson.fromJson(gson.toJson(data.get("footer")), HashMap.class);
        AppApplication.HOMEN_CHILD_CONTENT = gson.fromJson(gson.toJson(data.get("home_child_content")), ArrayList.class);
        AppApplication.H5_SHOUYE = (HashMap) data.get("h5_shouye");
        AppApplication.USER_CONFIG = (HashMap) data.get("user_config");
        AppApplication.NODATA_TEXT = String.valueOf(data.get("nodata_text"));
    }

    private void openMain() {
        startActivity(new Intent(this, MainTabAcitivity.class));
        finish();
    }
}
