/*
 * Runs the app's main screen: a splash overlay with an optional timed ad, a bottom tab bar that
 * swaps cached fragments, and routing of push messages, deep links and clipboard text to other
 * screens. onCreate binds views, registers with EventBus and a local broadcast receiver, and
 * creates `handler`. onResume and onNewIntent depend on that handler, so onCreate must run first.
 * The ad-config response picks one of three paths: an image ad with a countdown, a ChanShanJiaUtil
 * splash fragment, or notAds. Each path ends by hiding the splash and calling showSthDialog, whose
 * one-time dialogs are guarded by isOnlyOnce. Push extras become goods requests whose results come
 * back through mHandler, which opens the matching detail activity.
 */
package com.by.yuquan.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.ActivityDialog;
import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.ToolsUtils;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.component.BottomTab_1;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.jpush.LocalBroadcastManager;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.UpdateService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, which supplies `unbinder`, switchFragment, isAlive and the
 * intelligentSearchDialog slot used here.
 */
public class MainTabAcitivity extends BaseActivity{

    /**
     * Full-screen splash overlay. Every splash path eventually sets it to GONE: countdown end,
     * skip, ad click, fragment click, request failure or notAds.
     */
    @BindView(R.id.rl_splash_ad_layout)
    public RelativeLayout rl_splash_ad_layout;

    /**
     * Container for the image ad. It is shown in showCustomAds and hidden in showChuansjAds, so
     * only one of the two ad containers is visible at a time.
     */
    @BindView(R.id.custom_ads_layout)
    RelativeLayout custom_ads_layout;

    /**
     * Top spacer. On notch screens setQidongBg sets its height to the status bar height.
     */
    @BindView(R.id.img_top_layout)
    public LinearLayout img_top_layout;

    @BindView(R.id.welcome_logo_img)
    public ImageView welcome_logo_img;

    @BindView(R.id.bottom_tab)
    public BottomTab_1 bottom_tab;

    @BindView(R.id.content_layout)
    public FrameLayout content_layout;

    /**
     * Shows the downloaded ad image. Tapping it opens the ad link and ends the splash early.
     */
    @BindView(R.id.iv_bg)
    public GifImageView iv_bg;

    /**
     * Countdown label, written as the remaining seconds followed by "s".
     */
    @BindView(R.id.tv_time)
    public TextView tv_time;

    /**
     * Skip button. It stops the countdown and hides the splash without opening the ad link.
     */
    @BindView(R.id.ll_jump)
    public LinearLayout ll_jump;

    /**
     * Index of the selected bottom tab. It is written to the saved state and restored from it.
     * Value 0 also lets a second tap on the home tab be detected as a refresh request.
     */
    private int currentPostion=0;
    /**
     * Fragments cached by tab url, so returning to a tab reuses its fragment. Two tabs with the
     * same url share one entry, and a null fragment is never stored.
     */
    private HashMap<String,BaseFragment> tabFragment=new HashMap<String, BaseFragment>();
    public boolean isGrideGlobal=false;
    /**
     * Floating menu taken from MoveMenu.getInstance in initView. It is hidden while an image ad
     * shows, shown by showSthDialog, and afterwards visible only on tab 0.
     */
    private MoveMenu moveMenu;
    /**
     * Main-thread handler created in initSplashAd. It carries the splash countdown (what == 1) and
     * the delayed runnables from notAds, onResume and onNewIntent, and it is cleared in onDestroy.
     */
    private Handler handler;
    /**
     * Guard for showSthDialog. Several splash paths can reach that method, but its body runs once
     * per activity instance.
     */
    private boolean isOnlyOnce=true;
    /**
     * Static, so after one successful H5 home launch the redirect is not repeated while the class
     * stays loaded, even if this activity is recreated.
     */
    public static boolean GOTOH5MAIN=true;

    /**
     * Checked and dismissed in several places when showing. The shown code never assigns it here.
     */
    private LoadingDialog loadingDialog;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the window appear over the lock screen and turn the screen on when the activity
        // starts.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.maintabacitivity_layout);
        Log.i("YYF", "onCreate: main");
        // Binding must come before setQidongBg and initView, because both touch the bound views.
        unbinder = ButterKnife.bind(this);
        setQidongBg();
        // Needed for onEventSth to receive events, including the clipboard check posted in
        // onResume. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        registerMessageReceiver();
        AppApplication.IS_SHOW_SEARCH=false;
        // Creates `handler` and then sends the ad request; onResume later posts to that handler.
        initSplashAd();
        // When the HTML update check reports a change, the WebView cache is cleared one second
        // later on mHandler. Any exception while scheduling that is ignored.
        UpdateService.checkIsUpdateHtml(this, new AppUtils.CheckIsUpdatedHtmlLister() {
            @Override
            public void updated(boolean isUpdated) {
                try {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isUpdated){
                                CacheUtils.getInstance().clearWebViewCacheData();
                            }
                        }
                    },1000);
                }catch (Exception e){
                }
            }
        });
        AppUtils.getAvailMemory(this);
        try {
            // When the activity is launched with a URI scheme, the scheme is shown in a long
            // centred toast. The "null" text check also skips a scheme that arrived as that
            // literal word.
            String scheme=getIntent().getScheme();
            if(scheme!=null && !TextUtils.isEmpty(scheme) && !"null".equals(scheme)){
                ToastUtils.showCenter(this,"scheme1="+scheme,Toast.LENGTH_LONG);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 版本更新配置，移动悬浮广告位等相关功能的弹窗
     */
    private void showSthDialog(){
        // Clearing the flag first means a second call, for example skip followed by the countdown
        // running out, does nothing.
        if(isOnlyOnce){
            isOnlyOnce=false;
            //下载更新状态
            UpdateAppUtil.getInstance(this).updateApp(false,null);
            //移动悬浮广告
            moveMenu.setVisibility(View.VISIBLE);
            //活动弹窗广告
            createActivityDialog();
        }
    }

    /**
     * Puts the welcome image behind both the splash layout and the logo image. On notch screens
     * the top spacer is also given the status bar height before that.
     */
    private void setQidongBg() {

        ScreenTools.instance(this);
        boolean haveNotchInScreen = ScreenTools.hasNotchScreen(this);
        if (haveNotchInScreen) {
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenTools.instance(this).getStatusBarHeight());
            img_top_layout.setLayoutParams(lp);
            ImageUtils.setBigImgBackground(this,welcome_logo_img,R.mipmap.welcome);
            img_top_layout.setLayoutParams(lp);
            ImageUtils.setBigImgBackground(this,rl_splash_ad_layout, R.mipmap.welcome);
        } else {
            ImageUtils.setBigImgBackground(this, rl_splash_ad_layout, R.mipmap.welcome);
            ImageUtils.setBigImgBackground(this, welcome_logo_img, R.mipmap.welcome);
        }
    }

    private boolean gotoH5MainIndex(){
            // Runs only while an H5 home entry exists and the static flag is still set. It returns
            // true in that case even if the launch below threw, and the flag then stays set, so a
            // later call tries again.
            if(AppApplication.H5_SHOUYE!=null && GOTOH5MAIN) {
                try {
                    // Passing zero for both animations disables the transition animation for the
                    // launch that follows.
                    overridePendingTransition(0, 0);
                    // Copies type, url and label from the H5 home "link" map into a LinkedTreeMap,
                    // the form ActivityManager.startActivity takes here.
                    HashMap link = (HashMap) AppApplication.H5_SHOUYE.get("link");
                    String type = String.valueOf(link.get("type"));
                    String url = String.valueOf(link.get("url"));
                    String label = String.valueOf(link.get("label"));

                    LinkedTreeMap param = new LinkedTreeMap();
                    param.put("type", type);
                    param.put("url", url);
                    param.put("label", label);
                    ActivityManager.getInstance().startActivity(MainTabAcitivity.this, param);
                    // Cleared only after the start call returned without throwing.
                    GOTOH5MAIN=false;
                } catch (Exception e) {

                }
                return true;
            }
       return false;
    }

    /**
     * Builds the countdown handler and then requests the ad config, because the response callbacks
     * post to this handler. Each message first dismisses any visible loading dialog.
     */
    private void initSplashAd() {
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                switch (msg.what){
                    case 1:
                        try {
                            // obj is the number of seconds now on the label. Worked trace with
                            // TIMES 3: the label shows 3s and obj 3 arrives after one second. The
                            // label then changes to 2s, 1s and 0s, one second apart. The message
                            // carrying 0 arrives about four seconds after the start and ends the
                            // splash.
                            int time= (int) msg.obj;
                            if(time==0){
                                handler.removeMessages(0);
                                gotoH5MainIndex();
                                // A zero-delay post still runs on a later pass of the queue, after
                                // gotoH5MainIndex has issued its launch.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_splash_ad_layout.setVisibility(View.GONE);
                                    }
                                },0);
                                showSthDialog();
                            }else{
                                // Decrements the count and schedules the next tick one second
                                // later. Removing what == 1 messages elsewhere therefore stops the
                                // whole chain.
                                int timeChange=time-1;
                                tv_time.setText(timeChange+"s");
                                Message message=new Message();
                                message.what=1;
                                message.obj=timeChange;
                                handler.sendMessageDelayed(message,1000);
                            }
                        }catch (Exception e){
                            // If obj is not an Integer, or anything else fails, the splash is
                            // hidden and the post-splash dialogs still run.
                            if(rl_splash_ad_layout!=null) {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                            }
                            showSthDialog();
                        }
                        break;
                }
            }
        };
        requestSplashAdData();
    }

    /**
     * Fallback when no ad will be shown. It tries the H5 home redirect, keeps the welcome image
     * visible for one more second, then hides it and shows the dialogs.
     */
    private void notAds(){
        gotoH5MainIndex();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rl_splash_ad_layout!=null) {
                    rl_splash_ad_layout.setVisibility(View.GONE);
                }
                showSthDialog();
            }
        },1000);
    }

    private void requestSplashAdData() {
        // Both callbacks post to `handler`, so all parsing and view changes happen on the main
        // thread.
        ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data= (HashMap) success.get("data");
                            HashMap adInfo = (HashMap) data.get("ad-config");
                            // A missing ad-config section becomes an empty map, so the APPID and
                            // AD_* lookups below turn into "null" strings instead of failing.
                            HashMap chuanshanjiaInfo = data.get("chuanshanjia-config") == null ? new HashMap() : (HashMap) data.get("chuanshanjia-config");
                            if(adInfo!=null && adInfo.size()>0){
                                // String.valueOf turns a missing key into "null". Such a value
                                // never equals "1" and so falls through to notAds.
                                String isShowAd = String.valueOf(adInfo.get("STATUS"));
                                String adType = String.valueOf(adInfo.get("TYPE"));
                                String imgUrl = String.valueOf(adInfo.get("ANDROID_IMG"));
                                // Default of 3 seconds. Integer.valueOf throws on a missing or
                                // non-numeric TIMES, which keeps the 3.
                                int times=3;
                                try {
                                    times=Integer.valueOf(String.valueOf(adInfo.get("TIMES")));
                                }catch (Exception e) {}
                                LinkedHashMap link = new LinkedHashMap();
                                try {
                                    String jumpStr = String.valueOf(adInfo.get("JUMP_TARGET"));
                                    Gson gson = new Gson();
                                    // JUMP_TARGET holds a JSON object with url, label and type. If
                                    // parsing throws, link keeps the empty map, and each of its
                                    // values becomes "null".
                                    link = gson.fromJson(jumpStr, LinkedHashMap.class);
                                }catch (Exception e){

                                }
                                String chuanshanjiaType = String.valueOf(adInfo.get("UNION_TYPE"));
                                String chuanshanjia_logo_url = String.valueOf(adInfo.get("UNION_LOGO"));
                                String chuanshanjia_text = String.valueOf(adInfo.get("UNION_TEXT"));
                                String chuanshanjia_url = String.valueOf(adInfo.get("UNION_BANNER"));

                                String appId = String.valueOf(chuanshanjiaInfo.get("APPID"));
                                String open_screen = String.valueOf(chuanshanjiaInfo.get("AD_OPEN_SCREEN"));
                                String video = String.valueOf(chuanshanjiaInfo.get("AD_EXCITATION_VIDEO"));
                                // Branches: STATUS "1" with TYPE "1" gives the image ad. STATUS
                                // "1" with TYPE "2" gives the ChanShanJiaUtil fragment. Any other
                                // combination gives notAds.
                                if("1".equals(isShowAd)){
                                    if("1".equals(adType)){
                                        LinkedTreeMap links = new LinkedTreeMap();
                                        links.put("url", String.valueOf(link.get("url")));
                                        links.put("label", String.valueOf(link.get("label")));
                                        links.put("type", String.valueOf(link.get("type")));
                                        showCustomAds(imgUrl,links,times);
                                    }else if("2".equals(adType)) {//穿山甲广告
                                        // Reads the app id saved from an earlier response, not the
                                        // one in this response. On the first run with TYPE 2
                                        // nothing is stored yet, so notAds runs and the id is only
                                        // saved for the next launch.
                                        String app_Id = (String) SharedPreferencesUtils.get(MainTabAcitivity.this, "chuanshanjia_appid", "");
                                        if(!TextUtils.isEmpty(app_Id)&&!"null".equals(app_Id)) {
                                            showChuansjAds(chuanshanjiaType, chuanshanjia_logo_url, chuanshanjia_text, chuanshanjia_url);
                                        }else {
                                            //无广告
                                            notAds();
                                        }
                                        // Saves the id and both slot values only when this
                                        // response carries a usable APPID. Otherwise the earlier
                                        // values stay in place.
                                        if (!TextUtils.isEmpty(appId)&&!"null".equals(appId)) {
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_appid", appId);
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_open_screen", open_screen);
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_excitation_video", video);
                                        }
                                    }else{
                                        notAds();
                                    }
                                }else{
                                    notAds();
                                }
                            } else {//如果没有则使用默认广告图
                                notAds();
                            }
                        }catch (Exception e){
                            // Any cast or lookup failure while parsing hides the splash overlay
                            // and dismisses the loading dialog.
                            if(loadingDialog!=null && loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                            }
                            if(rl_splash_ad_layout!=null) {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog!=null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show(MainTabAcitivity.this,String.valueOf(error.get("msg")));
                        if(rl_splash_ad_layout!=null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    }
                });
            }
        });
    }


    /**
     * Chooses which logo and text to pass to ChanShanJiaUtil for each slot type. Slot types 1 and
     * any unknown value clear both, 2 keeps both, and 3 uses the banner url as the logo. For
     * example, UNION_TYPE "3" with banner "b" passes "b" as the logo and keeps the text.
     */
    private void showChuansjAds(String chuanshanjiaType, String chuanshanjia_logo_url, String chuanshanjia_text, String chuanshanjia_url) {
        int adSlowType=1;
        try {
            // A missing or non-numeric UNION_TYPE leaves the slot type at 1.
            adSlowType=Integer.valueOf(chuanshanjiaType);
        }catch (Exception e){

        }
        switch (adSlowType){
            case 1://模板广告
                chuanshanjia_logo_url="";
                chuanshanjia_text="";
                break;
            case 2:
                break;
            case 3://自定义广告
                chuanshanjia_logo_url=chuanshanjia_url;
                break;
            default:
                chuanshanjia_logo_url="";
                chuanshanjia_text="";
                break;
        }
        // The click listener hides the splash and then calls notAds, which repeats the hide one
        // second later and shows the dialogs.
        Fragment fragment = ChanShanJiaUtil.getSplashFragment(adSlowType, chuanshanjia_logo_url, chuanshanjia_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_splash_ad_layout != null) {
                    rl_splash_ad_layout.setVisibility(View.GONE);
                    notAds();
                }
            }
        });
        // No fragment means no ad, so the default flow runs instead.
        if(fragment==null){
            notAds();
        }else {
            try {
                MainTabAcitivity.this.custom_ads_layout.setVisibility(View.GONE);
                findViewById(R.id.chuanshanjia_ads_layout).setVisibility(View.VISIBLE);
            }catch (Exception e){
            }
            // The fragment is added only after its container is made visible and the image-ad
            // container is hidden.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chuanshanjia_ads_layout, fragment)
                    .commit();
        }
    }

    /**
     * Shows the image ad with a skip button and a countdown. A blank or "null" url, or a failed
     * download, falls back to notAds. Any exception hides the splash without further steps.
     */
    private void showCustomAds(String imgUrl, LinkedTreeMap link, int times) {
        try {
            MainTabAcitivity.this.custom_ads_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.chuanshanjia_ads_layout).setVisibility(View.GONE);
        }catch (Exception e){
        }
        try {
            if (TextUtils.isEmpty(imgUrl)||"null".equals(imgUrl)) {
                notAds();
            } else {
                if (rl_splash_ad_layout != null) {
                    rl_splash_ad_layout.setVisibility(View.VISIBLE);
                }
                if (ll_jump != null) {
                    ll_jump.setVisibility(View.VISIBLE);
                }
                // The floating menu is hidden so it does not cover the ad; showSthDialog makes it
                // visible again.
                if (moveMenu != null) {
                    moveMenu.setVisibility(View.GONE);
                }
                // Called on the main thread, inside the posted runnable. A null result takes the
                // no-ads path below.
                File file= ToolsUtils.getAdFileFromNet(this, imgUrl);
                if(file!=null){
                    ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    iv_bg.setLayoutParams(lp);
                    // Scales the image to the screen size and loads a half-size thumbnail first.
                    Glide.with(this).load(file).override(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenHeight()).thumbnail(0.5f).into(iv_bg);

                    // Returns early when ClickUtils.isFastClick() is false. Otherwise it opens the
                    // ad link and removes the pending tick, so the countdown no longer runs
                    // gotoH5MainIndex when it reaches zero.
                    iv_bg.setOnClickListener(v -> {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        ActivityManager.getInstance().startActivity(MainTabAcitivity.this, link);
                        handler.removeMessages(1);
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    });
                    // Skip does the same as an ad tap but opens no link.
                    ll_jump.setOnClickListener(v -> {
                        handler.removeMessages(1);
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    });
                    // A TIMES of 0 or below, for example "0" or "-2", still gives the 3-second
                    // countdown.
                    if(times<=0){
                        times=3;
                    }
                    tv_time.setText(times+"s");
                    Message message=new Message();
                    message.what=1;
                    message.obj=times;
                    handler.sendMessageDelayed(message,1000);
                }else{
                    if (rl_splash_ad_layout != null) {
                        rl_splash_ad_layout.setVisibility(View.GONE);
                    }
                    notAds();
                }
            }
        } catch (Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (rl_splash_ad_layout != null) {
                rl_splash_ad_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks nothing when offline and shows a network toast instead. The tips request is sent only
     * while isAgree still holds its default "2", because any saved answer ("1" agree, "0" decline)
     * stops later prompts.
     */
    private void createAgreementDialog() {
        boolean isNetWorkAvailable = NetworkUtils.isNetWorkAvailable(this);
        if(!isNetWorkAvailable){
            ToastUtils.showCenter(this,"网络异常，请检查网络连接");
            return;
        }
        String isAgree = String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "2"));
        if("2".equals(isAgree)) {
            requestAgreementTipsData();
        }
    }

    private void requestAgreementTipsData() {
        MySelfService.getInstance(this).getAgreementTips(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Posted to mHandler so the dialog is built on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data= (HashMap) msg.get("data");
                            String tips=String.valueOf(data.get("tips"));
                            if(!TextUtils.isEmpty(tips)){

                                AgreenMentDialog mydg=new AgreenMentDialog(MainTabAcitivity.this, 0,tips,new AgreenMentDialog.OnJumpListener(){
                                    @Override
                                    public void onClick(boolean is) {
                                        if(is){
                                            // The choice is stored as a string, which is the form
                                            // createAgreementDialog compares against.
                                            SharedPreferencesUtils.put(MainTabAcitivity.this,"isAgree","1");
                                        }else {
                                            //不同意上传手机信息
                                            SharedPreferencesUtils.put(MainTabAcitivity.this,"isAgree","0");
                                        }
                                    }
                                });
                                mydg.show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(HashMap msg) {
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onResume() {
        super.onResume();
        // Replays the current intent through onNewIntent, so gohome and tab_index extras are
        // applied again on each resume.
        onNewIntent(MainTabAcitivity.this.getIntent());
        Log.i("YYF", "onResume: main");
        // Message.obtain with a null target is used only as an EventBus payload. onEventSth
        // receives it and runs checkClipBoard.
        EventBus.getDefault().post(Message.obtain(null, 86));//检查剪贴板
        //外部启动连接
        if(AppApplication.JUMP_DEEPLINK_LIST.get("url")!=null &&!TextUtils.isEmpty(AppApplication.JUMP_DEEPLINK_LIST.get("url"))){
            String url = AppApplication.JUMP_DEEPLINK_LIST.get("url");
            if(!TextUtils.isEmpty(url)&&url.endsWith("/mall/home")){
                Intent intent = new Intent(this,UshangchengWebViewActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
                AppApplication.JUMP_DEEPLINK_LIST.clear();
            }
        }
        // After 500 ms, a "transfer" entry ending with "mallhome" opens the mall home URL and
        // clears JUMP_SCHEME_LIST.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AppApplication.JUMP_SCHEME_LIST.get("transfer")!=null &&!TextUtils.isEmpty(AppApplication.JUMP_SCHEME_LIST.get("transfer"))) {
                    String transfer = AppApplication.JUMP_SCHEME_LIST.get("transfer");
                    if (!TextUtils.isEmpty(transfer) && transfer.endsWith("mallhome")) {
                        Intent intent = new Intent(MainTabAcitivity.this, UshangchengWebViewActivity.class);
                        intent.putExtra("url", Url.getInstance().MALL_HOME);
                        startActivity(intent);
                        AppApplication.JUMP_SCHEME_LIST.clear();
                    }
                }
            }
        },500);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("YYF", "onResume: main");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the tab index and clicks that tab before the framework restores anything else.
        currentPostion=savedInstanceState.getInt("position");
        if(bottom_tab!=null) {
            bottom_tab.performClickTab(currentPostion);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position",currentPostion);
    }


    /**
     * Runs only when a login TOKEN is stored and is not the text "null". On success the
     * call_phone_token is saved; on failure the server message is shown.
     */
    private void requestMobileToken() {
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        if(!TextUtils.isEmpty(token) && !"null".equals(token)) {
            LoginService.getInstance(this).getMobileToken(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap messages) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Object code = messages.get("code");
                                // Matches only when code is the String "0"; a numeric zero would
                                // not match.
                                if("0".equals(code)){
                                    HashMap result = (HashMap) messages.get("data");
                                    String call_phone_token = String.valueOf(result.get("call_phone_token"));
                                    if(!TextUtils.isEmpty(call_phone_token)){
                                        SharedPreferencesUtils.put(MainTabAcitivity.this, "call_phone_token", call_phone_token);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap messages) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String msg = String.valueOf(messages.get("msg"));
                                if(!TextUtils.isEmpty(msg)){
                                    com.by.yuquan.base.ToastUtils.showCenter(MainTabAcitivity.this,msg);
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                }
            });
        }
    }
    //底部tab点击事件
    private void initView() {
        // Without a bound tab bar this returns before registering the listener. No items are set
        // and moveMenu is not assigned.
        if(bottom_tab==null){
            return;
        }
        bottom_tab.setOnSelectChangedLister(new BottomTab_1.onSelectChangedLister() {
            @Override
            public void onchanged(int postion, View v) {
                try {
                    // Tab 2 refreshes the stored call_phone_token each time it is selected.
                    if(postion==2){//我的
                        requestMobileToken();
                    }
                    // Each tab view's tag is a map whose "link" entry supplies url, label and
                    // type. The url is also the cache key.
                    LinkedTreeMap tabdata = (LinkedTreeMap) ((LinkedTreeMap) v.getTag()).get("link");
                    String tabUrl = String.valueOf(tabdata.get("url"));
                    String label = String.valueOf(tabdata.get("label"));
                    String type = String.valueOf(tabdata.get("type"));
                    LinkedTreeMap  param=new LinkedTreeMap();
                    param.put("url",tabUrl);
                    param.put("type",type);
                    param.put("label",label);
                    BaseFragment cachefragment=	tabFragment.get(tabUrl);
                    if(cachefragment==null){//如果不存在
                        // A fragment not yet cached is obtained through ActivityManager and stored
                        // under its url. Its tag is "botton_tab_" plus the index, for example
                        // "botton_tab_1".
                        ActivityManager.getInstance().getFragmentFromLink(MainTabAcitivity.this,param, new ActivityManager.OnGetFragmentCallbcak() {
                            @Override
                            public void callbackFragment(BaseFragment fragment) {
                                if(fragment!=null) {
                                    fragment.setFragmentTag("botton_tab_" + postion);
                                    tabFragment.put(tabUrl,fragment);
                                }
                                // Tapping the home tab while it is already selected posts an
                                // EventBus message with what 11 so subscribers refresh. The check
                                // happens before currentPostion is updated.
                                if(currentPostion==0 &&postion==0){//已在首页时再次点击首页则刷新数据
                                    Message message=new Message();
                                    message.what=11;
                                    EventBus.getDefault().post(message);
                                }
                                currentPostion=postion;
                                // commitAllowingStateLoss lets a tab switch after the state has
                                // been saved go through without an exception.
                                MainTabAcitivity.this.switchFragment(R.id.fl_content, fragment).commitAllowingStateLoss();
                                switchMoveMenu(currentPostion);
                            }
                        });
                    }else { //如果存在
                        if(currentPostion==0 &&postion==0){//已在首页时再次点击首页则刷新数据
                            Message message=new Message();
                            message.what=11;
                            EventBus.getDefault().post(message);
                        }
                        currentPostion=postion;
                        MainTabAcitivity.this.switchFragment(R.id.fl_content, cachefragment).commitAllowingStateLoss();
                        switchMoveMenu(currentPostion);
                    }
                }catch (Exception e){
                    Log.i("MainTabAcitivity","=======error=====");
                }
            }
        });
        // The listener is attached before the items are set, so any selection fired while the
        // items load already reaches it.
        bottom_tab.setItems(AppApplication.FOOTERDATA);
        moveMenu=MoveMenu.getInstance(this);
    }


    private void switchMoveMenu(int currentPostion){
        // When MoveMenu reports closed, its visibility is left as it is. Otherwise it is visible
        // only on tab 0.
        if(moveMenu.getCloseStatus()){
        }else{
            if(currentPostion==0){//首页悬浮窗
                moveMenu.setVisibility(View.VISIBLE);
            }else {
                moveMenu.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        Log.i("YYF", "onNewIntent: main");
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent=getIntent();
                    String gohomepage=mainIntent.getStringExtra("gohome");
                    if("/home".equals(gohomepage)){
                        if(bottom_tab!=null){
                            bottom_tab.performClickTab(0);
                        }
                    }
                    int tabindex = mainIntent.getIntExtra("tab_index", -1);
                    if(tabindex>0){
                        try{
                            bottom_tab.performClickTab(tabindex);
                        }
                        catch (Exception e){
                        }
                    }
                }
            },600);
        }catch (Exception e){
        }
        // Stores the new intent so later getIntent calls, including the delayed one above and
        // onResume, see it.
        this.setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is intercepted. Held-key repeats fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() ==0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 键盘退出事件处理
     */
    public void exit() {
        // Two presses within 2000 ms exit. For example, presses at t = 0 and t = 1500 exit. A
        // second press at t = 2500 instead shows the hint again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showCenter(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Releases the IM SDK, then finishes and ends the whole process with System.exit(0).
            IMSdkUtils.unInitByIm(MainTabAcitivity.this);
            finish();
            System.exit(0);
        }
    }

    private void startDownService() {
        startService(new Intent(this, DownLoadService.class));
    }

    private void createActivityDialog() {
        // Shows one ActivityDialog for every content item named "edit-activity-alert", using its
        // params, so several matching items give several dialogs. An item whose params fail is
        // logged and the loop continues.
        if (AppApplication.HOMEN_CHILD_CONTENT != null) {
            List contentList = AppApplication.HOMEN_CHILD_CONTENT;
            for (int i = 0; i < contentList.size(); i++) {
                LinkedTreeMap item = (LinkedTreeMap) contentList.get(i);
                if ("edit-activity-alert".equals(item.get("name"))) {
                    try {
                        LinkedTreeMap alertParams = (LinkedTreeMap) item.get("params");
                        ActivityDialog activityDialog = new ActivityDialog(this, R.style.dialog, alertParams);
                        activityDialog.show();
                    } catch (Exception e) {
                        Log.e("ERROR", "------EDIT_ACTIVITY_ALERT--------ERROR----");
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
    }


    /**
     * The alias code 1001 does not clash with the goods message codes 11, 12, 21 and 31 handled by
     * mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;
    final String TAG="jpush";
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            // Code 0 is success. Code 6002 (timeout) resends the alias after 1000 * 60 = 60000 ms
            // through mHandler. Any other code is only logged.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };
    /**
     * Created as a field initializer, so it exists before onCreate, where the update-check
     * callback already uses it. Goods results arrive here with what set to the goods type. The
     * EventBus message with what 11 posted on a home re-tap never reaches this handler.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                case 11:
                case 12:
                    // Null data from the Taobao request fails this instanceof test and is dropped.
                    if(msg.obj instanceof HashMap) {
                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopTaobaoInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        MainTabAcitivity.this.startActivity(intent);
                    }
                    break;
                // Codes 21 and 31 open the JD and PDD detail screens. A goods type outside 11, 12,
                // 21 and 31 reaches the default branch and is only logged.
                case 21:
                    if(!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopJingDongInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        MainTabAcitivity.this.startActivity(intent);
                    }
                    break;
                case 31:
                    if(!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        Intent intent = new Intent();
                        intent.setClass(MainTabAcitivity.this, ShopPddInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        MainTabAcitivity.this.startActivity(intent);
                    }
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private void setAlias() {
        // Starts the alias request with the literal "alias". The callback above schedules any
        // retry.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "alias"));
    }

    /**
     * Runs on the main thread for every Message posted to EventBus. Code 79 changes the update
     * button text, code 86 checks the clipboard, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSth(Message message){
        switch (message.what) {
            case 79://更新弹窗
                UpdateAppUtil.getInstance(this).setText("立即更新");
                break;
            case 86://检查剪贴板的内容查询智能提示tanchuang
                checkClipBoard();
                break;
        }
    }

    private void checkClipBoard(){
        try {
            // Posting to the decor view defers the read to the main thread once the window can
            // handle it.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    //在主线程中执行
                    ClipboardManager cmb = (ClipboardManager) MainTabAcitivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the first clip item is read, coerced to text. With no clip or no items,
                    // IS_ON_FRONT is left unchanged.
                    if(cmb.hasPrimaryClip()){
                        ClipData clipData = cmb.getPrimaryClip();
                        int count = clipData.getItemCount();
                        if(count>0){
                            ClipData.Item item = clipData.getItemAt(0);
                            CharSequence text = item.coerceToText(MainTabAcitivity.this);
                            if(text!=null){
                                String clipboard = String.valueOf(text);
                                // Blank text clears IS_ON_FRONT. Non-blank text triggers one
                                // search only while the flag is set, and the flag is cleared
                                // first, so the same foregrounding cannot query twice.
                                if(clipboard==null || TextUtils.isEmpty(clipboard.trim())){
                                    AppApplication.IS_ON_FRONT=false;
                                }else{
                                    if(AppApplication.IS_ON_FRONT) {
                                        AppApplication.IS_ON_FRONT=false;
                                        requestIntelligentSearch(clipboard);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void requestIntelligentSearch(String clipboard){
        // Every dialog gets the raw clipboard text under "str". A failed request or a parsing
        // exception still shows the dialog with whatever was filled in by then. A successful
        // response shows it only when istanchuang is "1".
        GoodService.getInstance(this).getTanChuang(clipboard, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap tanchuangInfo =new HashMap();
                        tanchuangInfo.put("str",clipboard);
                        try{
                            HashMap submitDatas = (HashMap) result.get("data");
                            String istanchuang = String.valueOf(submitDatas.get("istanchuang"));
                            String isQingChu = String.valueOf(submitDatas.get("isqingchu"));
                            String convert_str = String.valueOf(submitDatas.get("convert_str"));
                            HashMap result_goods_detail =null;
                            try {
                                result_goods_detail = (HashMap) submitDatas.get("goods_detail");
                            }catch (Exception e){

                            }
                            // goods_detail and convert_str are added only for a non-empty goods
                            // map, while isqingchu is always added on the parsed path.
                            if(result_goods_detail==null || result_goods_detail.size()<=0){
                            }else{
                                tanchuangInfo.put("obj", result_goods_detail);
                                tanchuangInfo.put("convert_str", convert_str);
                            }
                            tanchuangInfo.put("isqingchu", isQingChu);
                            if("1".equals(istanchuang)){
                                showIntelligentSearchDialog(tanchuangInfo);
                            }
                        }catch (Exception e){
                            showIntelligentSearchDialog(tanchuangInfo);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap tanchuangInfo =new HashMap();
                        tanchuangInfo.put("str",clipboard);
                        showIntelligentSearchDialog(tanchuangInfo);
                    }
                });
            }
        });
    }
    /**
     * One intelligent-search dialog at a time; later results are dropped while it is shown.
     */
    private void showIntelligentSearchDialog(HashMap tanchuangInfo) {
        // Does nothing once the activity is no longer alive.
        if(!isAlive()){
            return;
        }
        if (intelligentSearchDialog == null && isAlive()) {
            try{
                intelligentSearchDialog = new IntelligentSearchDialog1(this, R.style.dialog, tanchuangInfo);
                // Clearing the slot on dismiss lets the next search result open a new dialog.
                intelligentSearchDialog.setOnDismissListener(d -> intelligentSearchDialog = null);
                intelligentSearchDialog.updateContentValue(tanchuangInfo);
                intelligentSearchDialog.show();
            }catch (Exception e){}

        }
    }

    /**
     * Undoes the LocalBroadcastManager and EventBus registrations made in onCreate, and drops the
     * splash countdown and delayed runnables, so this activity is not kept alive after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        // Clears everything queued on `handler`: countdown ticks and the notAds, onResume and
        // onNewIntent runnables. Messages on mHandler are a separate queue.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action of the local broadcast that carries push extras. Only KEY_EXTRAS is read by the
     * receiver below.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Registered with the app's LocalBroadcastManager in onCreate and unregistered in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }
    /**
     * Parses the extras JSON into a string map and routes it. Missing extras or malformed JSON
     * ends in an exception that is swallowed.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    Gson gson=new Gson();
                    HashMap<String, String> extraMap = gson.fromJson(extras, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    // Calls this class's private startActivity(Context, HashMap), not
                    // Activity.startActivity.
                    startActivity(MainTabAcitivity.this, extraMap);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * msg_type "1" with a non-zero goods_type and a non-empty goods_id opens goods details.
     * msg_type "2" opens the notice centre. Anything else brings the app to the front. For
     * example, goods_type "abc" parses to 0, so a msg_type "1" push only brings the app forward.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startActivity(Context context, HashMap<String, String> extraMap) {
        String goodsId = extraMap.get("goods_id");
        int goodsType = 0;
        try {
            goodsType=Integer.valueOf(extraMap.get("goods_type"));
        }catch (Exception e){}
        String msgType = extraMap.get("msg_type");
        if("1".equals(msgType) && goodsType!=0 && !TextUtils.isEmpty(goodsId)) {
            gotoGoodDetails(context, goodsType, goodsId);
            }else if("2".equals(msgType)){
                LinkedTreeMap param = new LinkedTreeMap();
                param.put("url", "/notice");
                param.put("label", "消息中心");
                ActivityManager.getInstance().startActivity(context, param);
        }else{
            AppUtils.setTopApp(context);
        }
    }

    /**
     * All three branches call getGoodsInfo with the same type and id.
     */
    private void gotoGoodDetails(Context context,int goodsType,String goodsId){
        HashMap<String, String> params = new HashMap<>();
        params.put("origin_id", goodsId);
        Intent intent = new Intent();
        switch (goodsType){
            case 21:
                getGoodsInfo(goodsType, goodsId);
                break;
            case 31:
                getGoodsInfo(goodsType, goodsId);
                break;
            default:
                getGoodsInfo(goodsType, goodsId);
                break;
        }
    }
    /**
     * Requests the goods data by platform type and sends it to mHandler with what set to the type.
     * For example, type 12 takes the default request and opens the Taobao screen. Type 5 also
     * takes the default request, but mHandler only logs it.
     */
    private void getGoodsInfo(int type, String origin_id){
        switch (type){
            /**京东**/
            case 21:
                GoodService.getInstance(this).getmaterial_detail(String.valueOf(type),origin_id,new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap messages) {
                        if(messages.get("data")!=null){
                            try {
                                // Only the first element of the data list is used. A missing
                                // origin_id becomes "null", which is not empty, so the check
                                // rejects only an empty id.
                                String originId = String.valueOf(((HashMap) ((ArrayList) messages.get("data")).get(0)).get("origin_id"));
                                if(!TextUtils.isEmpty(originId)) {
                                    HashMap data = (HashMap) ((ArrayList) messages.get("data")).get(0);
                                    Message message=new Message();
                                    message.what=type;
                                    message.obj=data;
                                    // sendMessage hands the result to mHandler on the main looper,
                                    // whatever thread this callback runs on.
                                    mHandler.sendMessage(message);
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                    @Override
                    public void fail(HashMap messages) {
                    }
                },this));
                break;
            /**拼多多**/
            case 31:
                GoodService.getInstance(this).getGoods_pdd_DetailFromId(origin_id, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap messages) {
                        // PDD returns a single map rather than a list, and nothing is sent when it
                        // is null.
                        HashMap data = (HashMap) messages.get("data");
                        if(data!=null) {
                            Message message=new Message();
                            message.what=type;
                            message.obj=data;
                            mHandler.sendMessage(message);
                        }
                    }
                    @Override
                    public void fail(HashMap messages) {
                    }
                });
                break;
            /**淘宝**/
            default:
                GoodService.getInstance(this).getGoodsInfoFromId(origin_id, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap messages) {
                        // The data is sent even when null; mHandler's instanceof check discards
                        // it.
                        Message message=new Message();
                        message.what=type;
                        message.obj=messages.get("data");
                        mHandler.sendMessage(message);
                    }
                    @Override
                    public void fail(HashMap messages) {
                    }
                },this));
                break;
        }
    }
}
