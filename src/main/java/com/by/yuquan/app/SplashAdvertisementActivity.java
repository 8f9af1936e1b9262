/*
 * Splash screen that shows a loading dialog while ConfigService fetches ad info, then shows the ad
 * image and after a delay opens MainTabAcitivity. One Handler carries both the main-thread
 * hand-off of the callbacks and the delayed jump. Skip, an ad click with a link, and onDestroy
 * clear its queue, so the jump cannot fire afterwards. Back and key presses are swallowed, so the
 * screen leaves only by the timer, skip, ad click or a failed request.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

@Deprecated
public class SplashAdvertisementActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; it is null before that call.
     */
    @BindView(R.id.iv_bg)
    GifImageView ivBg;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    /**
     * Created in initView on the main thread, so runnables posted to it run there. The ad
     * callbacks use it for the hand-off and for the delayed jump.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad_layout);

        // Shown before the request, and dismissed on the success, error and fail paths and in
        // onDestroy.
        loadingDialog = new LoadingDialog(this, R.style.common_dialog);
        loadingDialog.show();

        unbinder = ButterKnife.bind(this);
        // initView must come before dealData, because the request callbacks post to handler.
        initView();
        dealData();
    }

    private void initView() {
        handler = new Handler();
    }

    private void dealData() {
        requetData();
    }

    private void requetData() {
        // Each callback posts to handler before it touches views, so the UI work runs on the main
        // thread whichever thread delivers the result.
        ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A missing field or a non-numeric app_ad_time lands in the catch, which
                        // dismisses the dialog and moves on to the main tab at once.
                        try{
                            HashMap data= (HashMap) success.get("data");
                            String pic=String.valueOf(data.get("app_ad_img"));
                            String link=String.valueOf(data.get("app_ad_url"));
                            // app_ad_time is read as whole seconds. A missing value becomes the
                            // string "null", and the parse fails into the catch.
                            int time=Integer.valueOf(String.valueOf(data.get("app_ad_time")));

                            // RESOURCE caches the decoded image on disk. thumbnail(0.5f) shows a
                            // half-size version while the full image loads.
                            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                            Glide.with(SplashAdvertisementActivity.this).load(pic).thumbnail(0.5f).apply(requestOptions).into(ivBg);

                            if (!TextUtils.isEmpty(link)) {
                                // This replaces the click listener ButterKnife set on ivBg, so
                                // with a link, ad clicks go here rather than to onViewClicked.
                                ivBg.setOnClickListener(view -> {
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }

                                    Intent intent = new Intent(SplashAdvertisementActivity.this, MainTabAcitivity.class);
                                    startActivity(intent);
                                    LinkedTreeMap param = new LinkedTreeMap<>();
                                    param.put("url", link);
                                    // The ad link is handed to ActivityManager under the key
                                    // "url", once the main tab has been started.
                                    ActivityManager.getInstance().startActivity(SplashAdvertisementActivity.this, param);

                                    finish();
                                    // 取消延时跳转
                                    handler.removeCallbacksAndMessages(null);
                                });
                            }
                            // A time of 0 falls back to 2 seconds. For example, 0 gives 2 * 1000 =
                            // 2000 ms, and 5 gives 5000 ms.
                            int delay = time == 0 ? 2 : time;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(SplashAdvertisementActivity.this, MainTabAcitivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, delay*1000);

                            // Dismissed only after the jump is scheduled. The image keeps loading
                            // behind the countdown.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }catch (Exception e){
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            e.printStackTrace();
                            startActivity(new Intent(SplashAdvertisementActivity.this, MainTabAcitivity.class));
                            finish();

                        }
                    }
                });
            }

            @Override
            public void fail(HashMap error) {
                // On failure the error message is shown and the app still moves on to the main
                // tab, leaving the splash.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show(SplashAdvertisementActivity.this,String.valueOf(error.get("msg")));
                        Intent intent = new Intent(SplashAdvertisementActivity.this, MainTabAcitivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The iv_bg case does nothing. With a link, ad clicks go to the listener set in the success
     * callback instead.
     */
    @OnClick({R.id.iv_bg, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                break;
            // Skip works at any time. The cleared handler stops a scheduled jump from starting a
            // second main tab.
            case R.id.tv_jump:
                startActivity(new Intent(SplashAdvertisementActivity.this, MainTabAcitivity.class));
                finish();
                // 取消延时跳转
                handler.removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity, and no delayed jump
        // starts the main tab after it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Left empty so back never closes the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v)  {

    }

    /**
     * Returns false for every key without calling super, so the activity's default key handling is
     * skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
