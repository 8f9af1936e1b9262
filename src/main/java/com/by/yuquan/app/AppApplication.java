/*
 * Application subclass that starts the app's third-party SDKs and holds process-wide settings in
 * public static fields. attachBaseContext installs MultiDex, prepares the device-id library, and
 * reflectively builds a module application object by class name. onCreate then requests the device
 * ids, whose callback fills oaid, and initialises the module object. It records the foreground
 * state and starts a background thread that reads manifest meta-data into Url and the static keys
 * before it initialises push, image loading, the database and the two trade SDKs. The main thread
 * carries on meanwhile with WebView, statistics, crash reporting and location setup, so the two
 * paths overlap.
 */
package com.by.yuquan.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.bun.miitmdid.core.JLibrary;
import com.by.yuquan.app.base.AppFrontBackHelper;
import com.by.yuquan.app.base.PreLoadX5Service;
import com.by.yuquan.app.base.baidu.service.LocationService;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.base.utils.module.ReadBookUtils;
import com.by.yuquan.app.mobile.MiitHelper;
import com.by.yuquan.app.shopinfo.img.TestImageLoader;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ICustomApplication;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.greendao.entity.DbManager;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.previewlibrary.ZoomMediaLoader;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.youquanyun.app.greendao.DaoMaster;
import com.youquanyun.app.greendao.DaoSession;
import com.zzhoujay.richtext.RichText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppApplication extends Application {

    /**
     * Passed to ReadBookUtils.init near the end of onCreate.
     */
    private static final String APP_ID = "8512";
    /**
     * Receives the device ids requested in onCreate and stores them in the static oaid, so getOaid
     * returns null until this callback has run.
     */
    private MiitHelper.AppIdsUpdater _listener = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(@NonNull String ids) {
            Log.i("YYFF", ids);
            oaid = ids;
        }
    };

    private static String oaid;
    private static int errorCode;

    public static String getOaid() {
        return oaid;
    }

    /**
     * errorCode is only set by the two-argument setIsSupportOaid, so this returns "0" until that
     * call.
     */
    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    /**
     * Starts as true and stays so until one of the setIsSupportOaid overloads is called.
     */
    private static boolean isSupportOaid = true;

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean issupport) {
        isSupportOaid = issupport;
    }

    /**
     * Same as the one-argument form, and also records the code that getErrorCode later returns.
     */
    public static void setIsSupportOaid(boolean issupport, int code) {
        isSupportOaid = issupport;
        errorCode = code;
    }

    public static final int DINGZHI_438 = 438;
    /**
     * Assigned in onCreate, so it is null while attachBaseContext runs.
     */
    public static AppApplication instance;
    public static boolean ISDUG = false;// 是否是测试版本
    public static List<HashMap> MESSAGE_TYPE;// 消息类型
    public static String NODATA_TEXT = "";
    public static String NETERR_TEXT = "";
    public static String QQ_APP_ID = "";
    public static String WX_APP_ID = "";
    public static String WEIBO_APP_ID = "";
    public static String OAUTHURL = "";
    public static String GOODINFOLINGQUANBG = "";
    public static int IS_APP_STORE = 0;
    public static boolean ISZIYOU_TAOBAO;
    public static HashMap WX_XCX_CONFIG;
    public static ArrayList SUPERDOORCONFIGDATA;
    public static HashMap MATERIAL_TOP_DATA;
    public static int ISMALLSHOP = 0;
    public static int ISMALLUNDERSHOP = 0;
    public static boolean ISPRELOADSHANGCHENG;
    public static HashMap<String, String> JUMP_DEEPLINK_LIST = new HashMap<String, String>();// 跳转唤醒深度链接到列表
    public static HashMap<String, String> JUMP_SCHEME_LIST = new HashMap<String, String>();// 跳转唤醒scheme到列表
    public static boolean isLevelYqmShow = true;
    public static boolean isUpdatingApp = false;
    public static HashMap USER_CONFIG;
    public static HashMap INVITATIONINFO;
    public static HashMap FOOTERDATA;
    public static final long TIME_INTERVAL = 1000;
    public static final int APP_STATUS_KILLED = 0;//已经杀死
    public static final int APP_STATUS_NORMAL = 1;//在后台运行
    public static int APP_STATUS = APP_STATUS_KILLED;//app运行状态
    /**
     * Written by the AppFrontBackHelper listener registered in onCreate: true in onFront, false in
     * onBack.
     */
    public static boolean IS_ON_FRONT = false;// app 是否在前台运行
    public static HashMap SUPERSEARCH_DATA;// 超级搜索框数据
    public static HashMap HOME_SLIDES_DATA;
    /**
     * Set in onCreate from getApplicationContext; getMyAppContext and reInitApp depend on it, and
     * both see null before then.
     */
    public static Context myAppContext;
    public static boolean IS_SHOW_SEARCH = true;// 是不是 显示搜索
    public static boolean IS_FIRST = true;// 第一次进入
    public static HashMap THEME;
    public static HashMap SHOPINFO_PAGE_CONFIG;
    public static ArrayList MYSELFTCONFIG;
    public static HashMap USER_DATA;
    public static HashMap FANS_PAGE_CONFIG;
    public static HashMap USER_EQUITY_TYPE;
    public static HashMap H5_SHOUYE;
    public static HashMap IMG_CONFIG;
    public static List HOMEN_CONTENT;
    public static List HOMEN_CHILD_CONTENT;
    public static List SUPER_CONFIG_TOP;
    public static ArrayList HOME_CHANNER;
    /**
     * Taken in onCreate after the device-id request and the module init, not at the very start of
     * process launch.
     */
    public static long startTime = 0;//记录启动时的时间
    /**
     * Created reflectively in attachBaseContext; stays null when the module class cannot be loaded
     * or cast, and onCreate then skips its init.
     */
    private ICustomApplication mIcustomApplication;
    public LocationService locationService;
    public Vibrator mVibrator;

    public static Context getMyAppContext() {
        return myAppContext;
    }

    public static final int SDKAPPID = 1400368457;

    /**
     * This runs before onCreate. MultiDex is installed first, so that classes of secondary dex files
     * load from here on. JLibrary is initialised here, ahead of the MiitHelper device-id
     * request made in onCreate, and a failure is only logged.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Must come first, so that getBaseContext, used below for the module object, returns base.
        super.attachBaseContext(base);
        MultiDex.install(this);

        try {
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure inside this lookup is caught there, so it yields null instead of aborting
        // startup.
        mIcustomApplication = getModuleApplicationInstance(this);
        try {
            // attach is a hidden method of Application, so it is reached by reflection to give the
            // module object a base context. The receiver must therefore be an Application
            // subclass. A null module object or a receiver of the wrong type makes invoke throw,
            // and the catch below only prints it.
            Method method = Application.class.getDeclaredMethod("attach", Context.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(mIcustomApplication, getBaseContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the module class by its fixed name and creates it through its no-argument constructor,
     * only when the field is still null. A missing class, a failed constructor or a class that
     * does not implement ICustomApplication ends in the catch, which logs and returns the
     * unchanged field.
     */
    private ICustomApplication getModuleApplicationInstance(Context context) {
        try {
            if (mIcustomApplication == null) {
                ClassLoader classLoader = context.getClassLoader();
                if (classLoader != null) {
                    Class<?> clazz = classLoader.loadClass("com.tencent.qcloud.tim.demo.DemoApplication");
                    if (clazz != null) {
                        mIcustomApplication = (ICustomApplication) clazz.newInstance();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("AppApplication", "getModuleApplicationInstance: 未找到改module的application");
        }
        return mIcustomApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because WebView.setDataDirectorySuffix has effect only before any WebView is
        // used in the process.
        initWebView();
        // The result arrives through _listener, which writes oaid.
        new MiitHelper(_listener).getDeviceIds(getApplicationContext());
        if (mIcustomApplication != null) {
            // The module object gets its init only after attach has been invoked on it in
            // attachBaseContext.
            mIcustomApplication.init();
        }
        startTime = System.currentTimeMillis();
        instance = this;
        RichText.initCacheDir(this);
        JVerificationInterface.init(this);
        // ISDUG is false unless changed elsewhere, so verification runs without debug mode by
        // default.
        JVerificationInterface.setDebugMode(ISDUG);
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {

                Log.i("LoginService", "onFront:========================= ");

                IS_ON_FRONT = true;
            }

            @Override
            public void onBack() {
                Log.i("LoginService", "onBack:========================== ");
                IS_ON_FRONT = false;
            }
        });
        myAppContext = getApplicationContext();
        // Lets Glide keep its request under this resource id instead of the plain view tag, which
        // leaves setTag free for the app's own use.
        ViewTarget.setTagId(R.id.glide_tag);
        // The order inside run matters: getConfigInfo fills kpl_appKey, kpl_keySecret, WX_APP_ID
        // and Url before initJPush through initKaipule run. Main-thread code after start() runs at
        // the same time and must not rely on those values being set yet.
        new Thread() {
            @Override
            public void run() {
                super.run();
                ZoomMediaLoader.getInstance().init(new TestImageLoader());
                getConfigInfo();

                initJPush();

                initImageLoader();
                try {
                    // A database failure is only logged, and the remaining SDK setup on this
                    // thread continues.
                    DbManager.getInstance(AppApplication.this.getApplicationContext());
                } catch (Exception e) {
                    Log.i("ERROR", "数据库初始化失败");
                }
                initAilBaichuan();
                initKaipule();
            }
        }.start();
        initX5();
        inportMTA();
        //初始化Bugly
        CrashReport.initCrashReport(getApplicationContext());

        ReadBookUtils.init(this, APP_ID);
        // The empty catch drops any failure. If the IMEI lookup throws, the mobile entry is never
        // written either.
        try {
            CrashReport.putUserData(getApplicationContext(), "imei", AppUtils.getIMEI(getMyAppContext()));
            CrashReport.putUserData(getApplicationContext(), "mobile", AppUtils.getUserPhone(getMyAppContext()));
        } catch (Exception e) {

        }
        initBaiDuLocation();
        AppUtils.getIMEI(this);

        ChanShanJiaUtil.init(this);
        initARouter();

    }

    /**
     * On Android P and above, every process whose name differs from the fixed default name gets
     * its own WebView data directory suffix. Two processes sharing one directory is the error
     * quoted below.
     */
    private void initWebView() {
        /**
         * 解决Android P 版本报错的问题，因为在app多进程时会报错，"Using WebView from more than one process at once with the same data directory is not supported.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!"com.uwei.mtyh".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void initARouter() {
        ARouter.init(this);
    }

    /**
     * Turns on statistics debug output only when ISDUG is set, and hooks activity lifecycle
     * callbacks for page tracking.
     */
    private void inportMTA() {
        StatConfig.setDebugEnable(ISDUG);
        StatService.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Reads the manifest meta-data bundle of this package. Only NameNotFoundException is caught,
     * and it leaves every field unchanged.
     */
    private void getConfigInfo() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            WX_APP_ID = appInfo.metaData.getString("WEIXIN_APPID");
            kpl_appKey = appInfo.metaData.getString("KPL_APPKEY");
            kpl_keySecret = appInfo.metaData.getString("KPL_KEYSECRET");
            Url.getInstance().init(appInfo.metaData.getInt("BIZID"), appInfo.metaData.getString("BASEURL"), appInfo.metaData.getString("HTMLBASEURL"));
            // Comes after init so that the bizid kept in UserInfoUtils replaces the BIZID read
            // from the manifest.
            Url.getInstance().BIZID = UserInfoUtils.getInstance(this).getBizid();
            // Debug builds only: ip_h5_url overrides the HTML base when it is not empty, and
            // ip_state picks the API base. 0 keeps the manifest value, 1 and 2 choose fixed hosts,
            // and 3 uses ip_zdy_url, falling back to the same host as 2. Any other value also
            // keeps the manifest value.
            if (ISDUG) {
                String url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", ""));
                if (!TextUtils.isEmpty(url)) {
                    Url.getInstance().BASE_HTML_URL = url;
                }
                // The stored preference must be an Integer for this cast to succeed.
                int ip = (int) SharedPreferencesUtils.get(this, "ip_state", 0);
                switch (ip) {
                    case 0:

                        break;
                    case 1:
                        Url.getInstance().BASEURL = "http://native.server-one.example";
                        break;
                    case 2:
                        Url.getInstance().BASEURL = "http://unative.server-two.example";
                        break;
                    case 3:
                        String zdyurl = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", "http://unative.server-two.example"));
                        Url.getInstance().BASEURL = zdyurl;
                        break;
                }
            }

            // Called last, after every override of BIZID, BASEURL and BASE_HTML_URL above.
            Url.getInstance().setAttributeValue();
            Log.i("Application", "-----------WX_APP_ID----" + WX_APP_ID + "--kpl_appKey-"
                    + kpl_appKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty until getConfigInfo runs on the startup thread. initKaipule reads them later on that
     * same thread.
     */
    public static String kpl_appKey = "";
    public static String kpl_keySecret = "";

    /**
     * Registers a custom-layout notification builder under builder id 2, next to the default
     * builder, and sets the channel to the package name.
     */
    private void initJPushYY() {
        JPushInterface.init(this);
        //指定定制的 Notification Layout
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text, R.id.time
        );

        //指定最顶层状态栏小图标
        cBuilder.statusBarDrawable = R.mipmap.logo;
        //指定下拉状态栏时显示的通知图标
        cBuilder.layoutIconDrawable = R.mipmap.logo;

        JPushInterface.setPushNotificationBuilder(2, cBuilder);

        JPushInterface.getRegistrationID(this);
        JPushInterface.setChannel(this, getPackageName());
    }

    /**
     * Installs the default notification builder. A notification clears itself when tapped and uses
     * the system sound, vibration and lights.
     */
    private void initJPush() {
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        JPushInterface.getRegistrationID(this);
        JPushInterface.setChannel(this, getPackageName());
    }

    /**
     * Returns early inside LeakCanary's own analyzer process, so it installs only in app
     * processes.
     */
    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on a production
     * device, so this destroy is not a dependable cleanup path.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    //----------------------------------------greenDao数据库-----------------------------
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper dbHelper;

    //----------------------------------------初始化百度地图-----------------------------
    private void initBaiDuLocation() {
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
    }

    //----------------------------------------初始化ImageLoad模块-----------------------------
    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)// 设置线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(10 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    //----------------------------------------初始化腾讯X5内核-------------------------------
    private void initX5() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
            // 提前加载X5内核
            startService(new Intent(this, PreLoadX5Service.class));
        } catch (Exception e) {
        }
    }

    //----------------------------------------初始化AilBaichuan 模块-----------------------------
    private void initAilBaichuan() {
        // Initialises asynchronously. Success or the failure code is only logged, and nothing
        // waits on it.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.i("baichuan", "-------初始化成功----------");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.i("baichuan", "-------初始化失败,错误码------code----" + i);
            }
        });
    }

    //----------------------------------------初始化开普勒 Api-----------------------------
    private void initKaipule() {
        // Uses the keys filled by getConfigInfo earlier on the same background thread. The outcome
        // is only logged.
        KeplerApiManager.asyncInitSdk(this, kpl_appKey, kpl_keySecret,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                        //授权成功后回调
                    }

                    @Override
                    public void onFailure() {
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                        //授权失败后回调
                    }
                });
    }

    /**
     * Forces font scale 1 so text ignores the system font size setting; for example, 1.3 becomes
     * 1. The configuration is rewritten only when it differs, to avoid a needless
     * updateConfiguration on each call.
     */
    @Override
    public Resources getResources() {
        //还原字体大小
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    //重启APP。
    public static void reInitApp() {
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the current task, so WelComeActivity becomes its only activity. myAppContext
        // must already be set by onCreate.
        Intent intent = new Intent(myAppContext, WelComeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myAppContext.startActivity(intent);
    }

}
