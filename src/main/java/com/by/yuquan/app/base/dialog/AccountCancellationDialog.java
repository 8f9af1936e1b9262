/*
 * Shows a full-screen, bottom-anchored dialog for requesting account cancellation. It displays the
 * given mobile number, lets the user request an SMS code, and passes the typed code to the
 * caller's OnGoCancelListener. onCreate sets the layout, then binds the views, then runs initView,
 * which creates the Handler that CountDownTime drives. Message what 0 shows the remaining seconds
 * from arg1, and what 1 restores the prompt. A code request starts the countdown with a callback
 * that sends the SMS request, and onStop halts the countdown.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;

//        申请注销

public class AccountCancellationDialog extends Dialog {
    Context mContext;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    private Handler handler;
    private OnGoCancelListener listener;
    /**
     * Fixed at construction; it is shown and validated but never read from user input.
     */
    private String mobile;
    /**
     * 计时获取验证码
     */
    private CountDownTime countdowntime = new CountDownTime();


    public AccountCancellationDialog(@NonNull Context context, int themeResId, String mobile, OnGoCancelListener listener) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        // The layout must be set before ButterKnife.bind, because binding looks up its views in
        // this content.
        setContentView(R.layout.dialog_account_cancel_layout);
        changeDialogStyle();
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvAccount.setText(mobile);
        // Built without a Looper argument, the Handler binds to the thread running onCreate, so
        // countdown messages update the button on the UI thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        //设置发送倒计时
                        tvGetVerification.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        //恢复获取验证码文字
                        tvGetVerification.setText("获取验证码");
                        break;
                }
                // Returning false lets the Handler still pass the message to its own
                // handleMessage, which does nothing by default.
                return false;
            }
        });
    }
    @OnClick({R.id.iv_close, R.id.tv_get_verification, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_get_verification:
                // The code below runs only when ClickUtils.isFastClick returns true; otherwise the
                // tap is dropped.
                if (!ClickUtils.isFastClick()) return;
                // The number comes from the constructor, so an invalid one blocks every request
                // for the life of this dialog.
                if (!PhoneUtil.isMobileNO(mobile)) {
                    Toast toast = Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                //开启验证码计时
                countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                    @Override
                    public void execute() {
                        requestSMS();
                    }
                });
                break;
            case R.id.btn_go:
                if (!ClickUtils.isFastClick()) return;
                // Trimmed, so input of only spaces counts as empty and shows the prompt instead.
                String code = etVerification.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    listener.onGoClick(code);
                } else {
                    Toast toast = Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT);  //获取toast
                    toast.setGravity(Gravity.CENTER, 0, 0);   //设置toast对齐方式
                    toast.show();   //显示toast
                }
                break;
        }
    }

    /**
     * 宽高铺满屏幕，底部显示
     */
    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                //        屏幕底部显示
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
            }
        }
    }


    /***
     * 执行SMS动作,网络请求
     *
     */
    public void requestSMS() {
        // The second argument names the SMS purpose for this request; any result is not handled
        // here.
        LoginService.getInstance(mContext).getSmsCode(mobile,"cancellation");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countdowntime != null) {
            // onStop also runs after dismiss, so closing the dialog halts the countdown.
            countdowntime.stop();
        }
    }

    /**
     * Receives the trimmed, non-empty verification code when the confirm button is tapped.
     */
    public interface OnGoCancelListener {
        void onGoClick(String code);
    }
}
