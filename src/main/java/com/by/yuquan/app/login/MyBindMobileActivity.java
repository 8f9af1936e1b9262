/*
 * Lets the user attach a mobile number to their account: they enter a number, request an SMS code,
 * then submit number and code to LoginService.myBindMobile. A Handler built in onCreate drives the
 * code button's countdown label and carries results onto the main thread. On success the stored
 * USERINFO JSON and the MOBILE preference are updated. The screen then opens
 * MyBindInvitationCodeActivity or the single bottom tab, depending on the stored REFERRER. The
 * right-hand title text leads straight to the invitation-code screen.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

public class MyBindMobileActivity extends BaseActivity {
    /**
     * Timer shared by the code button, which starts it, and onDestroy, which stops it.
     */
    private CountDownTime countdowntime = new CountDownTime();
    /**
     * User profile parsed from the USERINFO preference in initView. It stays null if parsing fails
     * and is created empty on the first successful bind.
     */
    private JsonObject USERINFO;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    /**
     * Replaced in dealData by the "obj" intent extra, so it becomes null when that extra is
     * absent.
     */
    private HashMap data = new HashMap();
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    /**
     * Created in initHandler on the thread running onCreate, so its callback and posted Runnables
     * run on the main thread and may touch views.
     */
    private Handler handler;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_mobile);
        // Binding must come before initView, which reads rightText and rightTextLayout.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("绑定手机号");
        rightText.setText("跳过");
        rightText.setTextColor(ContextCompat.getColor(this, R.color
                .color_ff666666));
        rightTextLayout.setVisibility(View.VISIBLE);
        // Lets the user leave without binding: opens the invitation-code screen and finishes this
        // one, so Back does not return here.
        rightText.setOnClickListener(v -> {
            Intent intent = new Intent(MyBindMobileActivity.this, MyBindInvitationCodeActivity.class);
            startActivity(intent);
            finish();
        });
        // Any parse failure is swallowed and leaves USERINFO null; the bind success path creates a
        // fresh object in that case.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(MyBindMobileActivity
                .this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
        }
    }

    private void dealData() {
        try {
            // initHandler runs before the extra is read, so a failed cast of "obj" cannot leave
            // handler unset.
            initHandler();
            data = (HashMap) getIntent().getSerializableExtra("obj");
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // A what of 0 shows the remaining count: an arg1 of 45 gives "45S".
                        tvVerificationCode.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        // A what of 1 restores the button's original label.
                        tvVerificationCode.setText("获取验证码");
                        break;
                    case 2:
                        // A what of 2 expects obj to be a user-info map. Gson writes a null map as
                        // "null", which the check below rejects along with an empty result.
                        HashMap map = (HashMap) msg.obj;
                        String s = new Gson().toJson(map);
                        if (!TextUtils.isEmpty(s) && !"null".equals(s)) {
                            // Saves the whole map as USERINFO, plus its token and uid separately.
                            // A missing key is saved as the text "null" through String.valueOf.
                            SharedPreferencesUtils.put(MyBindMobileActivity.this, "USERINFO", s);
                            SharedPreferencesUtils.put(MyBindMobileActivity.this, "TOKEN", String
                                    .valueOf(map
                                            .get("token")));
                            SharedPreferencesUtils.put(MyBindMobileActivity.this, "USERID", String
                                    .valueOf(map
                                            .get("uid")));
                            // Posts the invitation data after the login data is stored. Both
                            // callbacks are empty, so the screen finishes without waiting for the
                            // result.
                            MySelfService.getInstance(MyBindMobileActivity.this)
                                    .postInvitationData(new OnLoadListener<HashMap>() {
                                        @Override
                                        public void success(HashMap answer) {

                                        }

                                        @Override
                                        public void fail(HashMap error) {

                                        }
                                    });
                            MyBindMobileActivity.this.finish();
                        } else {
                            Toast toast = Toast.makeText(MyBindMobileActivity.this, "绑定失败",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                }
                // Returning false lets the Handler's own handleMessage run for the message as
                // well.
                return false;
            }
        });
    }

    @OnClick({R.id.rl_go_login, R.id.tv_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_go_login:
                checkUserInfoToast();
                break;
            case R.id.tv_verification_code:
                // The number is checked before the countdown starts, so an invalid number neither
                // starts the timer nor requests an SMS.
                if (!PhoneUtil.isMobileNO(etAccount.getText().toString())) {
                    Toast toast = Toast.makeText(MyBindMobileActivity.this, "请输入正确的手机号", Toast
                            .LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        // Sends the purpose "bind" along with the number; nothing here reads the
                        // call's result.
                        LoginService.getInstance(MyBindMobileActivity.this).getSmsCode(etAccount
                                .getText().toString(), "bind");
                    }
                });

                break;
        }
    }

    private void checkUserInfoToast() {
        String etAccountStr = etAccount.getText().toString();
        String verificationCodeStr = etVerificationCode.getText().toString();
        // Checks run in order, the number first and then a non-empty code. The first failure shows
        // a toast and nothing is sent.
        if (!PhoneUtil.isMobileNO(etAccountStr)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (verificationCodeStr == null || "".equals(verificationCodeStr)) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        } else {
            String access_token = "";
            String openid = "";
            try {
                // If data is null, the NullPointerException is caught and both values stay empty
                // strings.
                access_token = String.valueOf(data.get("access_token"));
                openid = String.valueOf(data.get("openid"));
            } catch (Exception e) {
            }
            // The listener is wrapped, together with this activity, in OnLoadLifefulListener
            // before it is passed to the service.
            LoginService.getInstance(MyBindMobileActivity.this).myBindMobile
                    ("", etAccountStr, verificationCodeStr, "", "", new OnLoadLifefulListener<HashMap>
                            (new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // Posting to handler runs the toast, the preference writes and the
                            // navigation on the main thread, whatever thread the callback uses.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The server's msg is shown whatever the outcome; only a
                                        // code whose text is exactly "0" counts as bound.
                                        Toast toast = Toast.makeText(MyBindMobileActivity.this,
                                                String.valueOf(msg.get("msg")), Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        if ("0".equals(String.valueOf(msg.get("code")))) {
                                            // Only the mobile property changes; the rest of the
                                            // stored profile is written back as it was.
                                            if (USERINFO == null) USERINFO = new JsonObject();
                                            USERINFO.remove("mobile");
                                            USERINFO.addProperty("mobile", etAccountStr);
                                            SharedPreferencesUtils.put(MyBindMobileActivity
                                                            .this,
                                                    "USERINFO", new Gson().toJson(USERINFO));
                                            SharedPreferencesUtils.put(MyBindMobileActivity
                                                            .this,
                                                    "MOBILE", etAccountStr);
                                            // A referrer that is empty, "0" or "null" counts as none. The
                                            // user is then sent to enter an invitation code.
                                            // Otherwise the app opens the single tab if isOneTab
                                            // returns one; either way this screen closes.
                                            String referrer = String.valueOf(SharedPreferencesUtils.get(MyBindMobileActivity.this, "REFERRER", ""));
                                            if(TextUtils.isEmpty(referrer)||"0".equals(referrer)||"null".equals(referrer)) {
                                                Intent intent = new Intent(MyBindMobileActivity.this, MyBindInvitationCodeActivity.class);
                                                startActivity(intent);
                                                MyBindMobileActivity.this.finish();
                                            }else{
                                                LinkedTreeMap oneTab = BottonTabUtils.isOneTab();
                                                if(oneTab!=null){
                                                    ActivityManager.getInstance().startActivity(MyBindMobileActivity.this, oneTab);
                                                    MyBindMobileActivity.this.finish();
                                                }else{
                                                    MyBindMobileActivity.this.finish();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception here is only printed, so the screen
                                        // stays open.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void fail(HashMap error) {

                        }
                    }, MyBindMobileActivity.this));
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown started from the code button before the rest of the teardown.
        if (null != countdowntime) {
            countdowntime.stop();
        }
        super.onDestroy();
    }
}
