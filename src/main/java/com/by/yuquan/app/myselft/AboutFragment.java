/*
 * Shows the about screen: the app version label, a version-detail dialog, three agreement links
 * and an update check. onCreateView binds the views, fills them in initView, builds the handler
 * and then starts a silent update check that reports back through that handler. The text that
 * handler puts in isupdate_app_txt is the flag updateApp later reads before starting a real
 * update. The three agreement clicks all open AboutAgreementActivity and differ only in the "type"
 * extra they send.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

/**
 * @class describe 关于
 */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    /**
     * Created in initHander and passed to the update check, which reports its result as a message
     * code.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            // Must run before the update check below; otherwise a null handler would be passed and
            // the update label would never change.
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //检查更新程序
        UpdateAppUtil.getInstance(getContext()).updateApp(false, handler);
        return mView;
    }

    private void initHander() throws Exception {
        // No Looper is given, so the handler uses the calling thread's Looper. Called from
        // onCreateView, that is the main thread, which lets handleMessage touch views. Codes other
        // than 0 and 201 leave the label as it is.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0:
                            //发现新版本
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            //还没有任何更新
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                } catch (Exception e) {
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the <br/> into a line break and toString drops the markup. For
            // example, app version 1.2.0 and interface version 3 show as two lines: "App版本：1.2.0"
            // and "接口版本：3".
            String versionInfo = "App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion();
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, Html.fromHtml(versionInfo).toString(),
                    (dialog, confirm) -> {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }).setTitle("");
            commomDialog.isShowCancel(TextView.GONE);
            commomDialog.show();
        });
    }


    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {

        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }

        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // Each agreement link sends its own type value, "1", "2" or "3", to the same activity.
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {

        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }

        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {

        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }

        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }

        // The update only starts when the earlier silent check set the label to 发现新版本. With "暂无更新"
        // or the label's initial text, the click does nothing. Here the check is called with true
        // and no handler, so no label update follows.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))) {
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }

}
