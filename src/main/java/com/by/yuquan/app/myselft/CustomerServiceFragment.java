/*
 * Shows the customer-service screen: service hours, an account id that can be copied, and a QR
 * code image with a prompt panel. onViewCreated creates the handler, sets the title and requests
 * the service data. The request's success callback forwards the "data" map to the handler, which
 * fills the text views and loads the QR image. The copy link and the prompt's add button both copy
 * the shown id to the clipboard and try to open an external app. The close icon and the add button
 * both hide the prompt panel rlPartA.
 */
package com.by.yuquan.app.myselft;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {


    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;

    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    /**
     * Receives the service data posted from initData's success callback, so it must exist before
     * initData runs.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData's callback calls handler.sendMessage, so the handler is built
        // first.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }


    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        //复制微信号，并且自动打开微信
        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Hides the prompt panel without copying; unlike the other clicks, it has no ClickUtils
        // check.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) {
            //重复点击时不执行
            return;
        }
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    /**复制-->->跳转微信*/
    private void copyAndGoWx(){
        // Copies whatever service_weixin currently shows, which is its initial text until the
        // service data arrives. getActivity() must be non-null, so this only works while the
        // fragment is attached.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText().toString()));
        Intent intent = new Intent();
        // Opens WeChat's launcher activity directly; without WeChat installed a toast says so.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task rather than on top of this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showCenter(getContext(), "已复制微信号，请安装微信后添加");
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    // msg.obj is the "data" value from initData, cast to HashMap. Any missing key
                    // becomes the string "null" through String.valueOf. For openday "Mon-Fri" and
                    // opentime "9:00-18:00", the label reads "服务时间：Mon-Fri 9:00-18:00".
                    HashMap map = (HashMap) msg.obj;

                    String openday = String.valueOf(map.get("openday"));
                    String opentime = String.valueOf(map.get("opentime"));
                    String wechat = String.valueOf(map.get("wechat"));
                    service_time.setText("服务时间："+openday+" "+opentime);
                    service_weixin.setText(wechat);
                    // Glide is tied to this fragment, so the image load follows the fragment's
                    // lifecycle.
                    Glide.with(CustomerServiceFragment.this).load(String.valueOf(map.get("qrcode"))).into(rivImageview);
                }
                return false;
            }
        });
    }

    private void initData() {

        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Only a non-null "data" entry is posted. Otherwise, and on fail, nothing is sent,
                // so the views keep their initial content.
                if (map.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = map.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {

            }
        },this));
    }


}
