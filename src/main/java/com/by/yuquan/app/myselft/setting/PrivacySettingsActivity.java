/*
 * Shows two privacy switches and keeps them in step with the server. onCreate binds the views,
 * wires the switches, then fetches the current settings. The reply is posted to a Handler and
 * turns each switch on unless its value is "1". A tap or drag on a switch goes through
 * onViewClicked, which copies the new state into userIsTrue or orderIsTrue and sends it; a refused
 * or failed save sets the switch and its flag back. The two flags hold the last state the screen
 * accepted, and the drag listener uses them to tell a new change from one already handled.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 隐私设置页面
 */

public class PrivacySettingsActivity extends BaseActivity {
    /**
     * Last accepted state of the user switch; compared with the switch's checked state to decide
     * whether a change still needs sending.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Binding must come before initView, which reads the switch fields.
        unbinder=ButterKnife.bind(this);
        initView();
        dealData();
    }


    /**
     * Left empty; switch taps reach onViewClicked through the ButterKnife click binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    private void initView() {
        setTitleName("隐私设置");
        // Created on the thread running onCreate, so the network callbacks below post their UI
        // work back to that thread.
        handler = new Handler();
        // A drag of the thumb changes a switch without a click: it is sent as a click would be.
        CompoundButton.OnCheckedChangeListener dragged = (button, checked) -> button.post(() -> {
            // Posting defers this check until after a tap's click listener has run. A tap toggles
            // the switch, onViewClicked stores the new state, and the posted check then finds them
            // equal and sends nothing. A drag fires no click, so the flag still holds the old
            // value and the call below sends it. Example: the user switch is off with its flag
            // false and is dragged on; true != false, so onViewClicked sends "user", true.
            if (button.isChecked() != (button == sbIosGrxxyc ? userIsTrue : orderIsTrue)) onViewClicked(button);
        });
        sbIosGrxxyc.setOnCheckedChangeListener(dragged);
        sbIosDdyc.setOnCheckedChangeListener(dragged);
    }

    private void dealData() {
          requestResult();
    }

    private void requestResult() {
       MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
           @Override
           public void success(final HashMap msg) {
                  handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty reply leaves both switches as they are.
                            if (msg != null && msg.size() > 0) {
                                // If "data" is missing, the next line throws, the catch below
                                // prints the exception, and the switches keep their state.
                                HashMap data=  (HashMap)msg.get("data");
                                String user  =   String.valueOf(data.get("if_show_user"));
                                String order =   String.valueOf(data.get("if_show_order"));

                                // The flag is set before setChecked, so the drag listener's posted
                                // check sees the switch already matching and sends no request.
                                // Example: if_show_user 1 gives false (off); 0, or a missing value
                                // read as "null", gives true.
                                userIsTrue = !"1".equals(user);//这里后台给的想法和逻辑不一样
                                sbIosGrxxyc.setChecked(userIsTrue);

                                orderIsTrue = !"1".equals(order);//这里后台给的想法和逻辑不一样
                                sbIosDdyc.setChecked(orderIsTrue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
           }
           @Override
           public void fail(HashMap msg) {

           }
       },this));
    }

    /**
     * Sends one setting. If the reply code is not "0" (a refusal or a failed request), it shows a
     * toast and sets the switch back to the state before the click. An empty reply changes nothing.
     */
    private void requestSetResult(final String type, final boolean check) {
        MySelfService.getInstance(this).setPrivacySettings(type, check, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {
                                 // A missing code becomes the string "null", which is not "0", so
                                 // it counts as a failure.
                                 String  code =  String.valueOf((msg.get("code")));
                                 if(TextUtils.isEmpty(code)|| !"0".equals(code)){
                                     ToastUtils.showCenter(PrivacySettingsActivity.this,"设置失败,请重试");
                                     if(type.equals("user")){
                                         // The flag is reverted before the switch, so the drag
                                         // listener does not treat the revert as a new user change
                                         // and resend it.
                                         userIsTrue = !check;
                                         sbIosGrxxyc.setChecked(userIsTrue);
                                     }else{
                                         orderIsTrue = !check;
                                         sbIosDdyc.setChecked(orderIsTrue);
                                     }
                                 }
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {
                // A failure reply goes through the same code check, so it reverts the switch
                // unless it carries code "0".
                success(msg);
            }
        }, this));
    }





    @OnClick({R.id.sb_ios_grxxyc,R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        // The switch has already toggled by the time this runs, so isChecked gives the state the
        // user asked for.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user",userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
            default:
                break;
        }
    }
}
