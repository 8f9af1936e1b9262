/*
 * This screen shows the name and number it was given and the stored background, then posts a
 * call-back request for that number. The request carries the user's mobile, ParentId and
 * call_phone_token. The answer's msg, or the error text, replaces the hint.
 */
package com.by.yuquan.app.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UrlMobile;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The call-back screen: the name and number it was given (phone_name, phone_number) over the
 * background the calling service chose (pref phonebg), while the calling service is asked to call
 * that number back; its answer's msg replaces the hint. The back button closes it.
 */
public class DialBackActivity extends BaseActivity {
    /**
     * These fields are set by ButterKnife.bind in onCreate, so they are null until after
     * setContentView.
     */
    ImageView dialBg;
    TextView tvCallphoneName;
    TextView tvCallNumber;
    TextView tvCallTishi;
    LinearLayout auto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_back);
        unbinder = ButterKnife.bind(this);
        tvCallphoneName.setText(getIntent().getStringExtra("phone_name"));
        tvCallNumber.setText(getIntent().getStringExtra("phone_number"));
        tvCallTishi.setText("正在为您回拨，请注意接听来电");
        // The default "" leaves the layout's own image when no background has been stored.
        String background = String.valueOf(SharedPreferencesUtils.get(this, "phonebg", ""));
        if (!TextUtils.isEmpty(background)) {
            Glide.with(this).load(background).into(dialBg);
        }
        // The number is read again from the intent here, so the request and the label use the same
        // extra.
        requestDialBack(getIntent().getStringExtra("phone_number"));
    }

    private void requestDialBack(String number) {
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", String.valueOf(UserInfoUtils.getInstance(this).getMobile()));
        map.put("ParentId", String.valueOf(UrlMobile.PARENTID));
        map.put("Called", number);
        // This is the calling-service token that saveUser stored at login; without a login it is
        // sent as "".
        map.put("Token", String.valueOf(SharedPreferencesUtils.get(this, "call_phone_token", "")));
        String url = "http://api.example:2018/Voip/" + UrlMobile.DIALBACK_URL;
        OkHttpUtils.post().url(url).params(map).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the exception's message in place of the hint.
                        tvCallTishi.setText(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // An answer that does not parse as JSON is only logged, so the waiting
                            // hint stays on screen.
                            HashMap result = new Gson().fromJson(response, HashMap.class);
                            tvCallTishi.setText(String.valueOf(result.get("msg")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onViewClicked() {
        finish();
    }
}
