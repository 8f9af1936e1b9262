/*
 * Shows a dial pad with two views: when the typed text is empty it shows an ad carousel, otherwise
 * a list of the device's phone contacts filtered by that text. Tapping a contact opens
 * DialBackActivity or, depending on login and location state, a prompt. onViewCreated wires the
 * dial pad listeners, requests banner data, builds the list adapter and then checks the contact
 * permissions. Contacts are loaded on a worker thread and handed back through handler into
 * dataList, which filterData reads. When a login token is stored, every visibility report also
 * fetches a call token into shared preferences.
 */
package com.by.yuquan.app.mobile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.auth.third.core.util.StringUtil;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.baidu.service.BaiduLocationUtils_2;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.base.PermissionUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.UrlMobile;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.qcloud.tim.demo.widget.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 打电话
 */

public class MyMobileCallFragment extends BaseFragment implements OnBannerListener, ITextListener, DialPadView.onCallListener {
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.b_banner)
    Banner bBanner;
    @BindView(R.id.dpv_callview)
    DialPadView dpvCallview;
    /**
     * Click targets for the carousel, kept in the same order as the slide images. Slide N in the
     * banner's click listener opens strUrl.get(N). The list is rebuilt on each banner response.
     */
    private List<String> strUrl;
    /**
     * Deduplicated device contacts and the unfiltered source for filterData. It stays empty until
     * getPhoneContacts posts its results, so typing before that matches nothing.
     */
    private List<GroupMemberBean> dataList;
    private MyCommonAdapter myCommonAdapter;
    /**
     * Read back from the "lat"/"lon" preferences (default "0") on each row tap. These values only
     * choose which dial branch runs.
     */
    private String latitude;
    private String longitude;


    /**
     * Requested together. onRequestPermissionsResult reads grantResults in this order: index 0 for
     * read, index 1 for write.
     */
    private String PERMISSIONS_[] = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    /**
     * Lets onRequestPermissionsResult ignore results that belong to other requests.
     */
    private static final int REQUEST_CODE = 100;
    //联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    //电话号码
    private static final int PHONES_NUMBER_INDEX = 1;
    // 电话号码
    private static final String[] PHONES_PROJECTION = new String[]{
            "display_name", "data1", "photo_id", "contact_id"};
    /**
     * Created lazily by requestLocation and reused on later calls.
     */
    private BaiduLocationUtils_2 baiduLocationUtils;
    /**
     * Carries work from the contact thread and the login callbacks back to the looper of the
     * thread that created it. initView replaces it during view setup.
     */
    private Handler handler = new Handler();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root's layout params. ButterKnife then fills
        // the three @BindView fields, which initView and dealData need.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_mobile_call, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so the dial pad's listeners are attached before dealData loads
        // banner and contact data.
        initView();
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility report, both shown and hidden, so the stored call token is
        // refreshed each time the page is switched to or from.
        requestMobileToken();
    }


    /**
     * Sends no request unless a login TOKEN is stored. A stored "null" text also counts as
     * missing, because String.valueOf of a null object yields that text. On success the token is
     * saved; on failure the server's msg is toasted. Both results are applied through handler.
     */
    private void requestMobileToken() {
        String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
            LoginService.getInstance(getContext()).getMobileToken(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap result) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Only a code equal to the string "0" counts as success. An
                                // unexpected shape, such as data not being a HashMap, is caught
                                // and printed, and nothing is saved.
                                if ("0".equals(result.get("code"))) {
                                    HashMap data = (HashMap) result.get("data");
                                    String call_token = String.valueOf(data.get("call_phone_token"));
                                    if (!TextUtils.isEmpty(call_token) && !"null".equals(call_token)) {
                                        // Saved only when the value is non-empty and not the
                                        // literal "null", so an earlier valid token is not
                                        // overwritten by a blank one.
                                        SharedPreferencesUtils.put(getContext(), "call_phone_token", call_token);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                @Override
                public void fail(final HashMap error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String str = String.valueOf(error.get("msg"));
                                if (!TextUtils.isEmpty(str)) {
                                    ToastUtils.showCenter(getContext(), str);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            });
        }

    }

    private void initView() {
        // This fragment receives both the dial pad's call button (onCall) and its text changes
        // (textChange).
        dpvCallview.setOnCallListener(this);
        dpvCallview.setITextListener(this);
        handler = new Handler();
    }

    private void dealData() {
        requestBannerData();
        dataList = new ArrayList<>();
        final List<GroupMemberBean> sourceDateList = new ArrayList<>();
        // convert reads each row from sourceDateList by position and gives every row its own click
        // handler.
        myCommonAdapter = new MyCommonAdapter<GroupMemberBean>(getContext(), R.layout.lv_group_phone_item, sourceDateList, new MyCommonAdapter.MyCommonListenner() {
            @Override
            public void convert(ViewHolder holder, Object groupMemberBean, final int position) {
                holder.setText(R.id.title, sourceDateList.get(position).getName());
                holder.setText(R.id.phone, sourceDateList.get(position).getPhone().trim());
                // Logged-in users open DialBackActivity with phone_name and phone_number. An empty
                // name is replaced with a placeholder label. Users who are not logged in get the
                // login prompt instead.
                holder.getView(R.id.ll_layout).setOnClickListener((View view) -> {
                    ToastUtils.showCenter(getContext(), sourceDateList.get(position).getPhone());
                    final String phone = sourceDateList.get(position).getPhone().trim();
                    String name = sourceDateList.get(position).getName();
                    if (UserInfoUtils.getInstance(getContext()).getUserInfo() != null) {
                        longitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lon", "0"));
                        latitude = String.valueOf(SharedPreferencesUtils.get(getContext(), "lat", "0"));
                        // String.valueOf never returns null here and the default is "0", so this
                        // branch runs only when an empty string is actually stored under "lat". In
                        // that branch, one device model string dials directly and every other
                        // model is asked to enable location.
                        if (latitude == null || latitude.equals("")) {
                            if (Build.MODEL.indexOf("MI8") != -1) {
                                // This branch also rejects the literal text "null" as a phone
                                // number; the other branch checks only for emptiness.
                                if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                                    Intent intent = new Intent(getContext(), DialBackActivity.class);
                                    if (TextUtils.isEmpty(name)) {
                                        name = "未备注联系人";
                                    }
                                    intent.putExtra("phone_name", name);
                                    intent.putExtra("phone_number", phone);
                                    getContext().startActivity(intent);
                                } else {
                                    ToastUtils.showCenter(getContext(), "该用户电话为空");
                                }
                            } else {
                                showDialogUpdate();
                            }
                        } else {
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtils.showCenter(getContext(), "该用户电话为空");
                            } else {
                                Intent intent = new Intent(getContext(), DialBackActivity.class);
                                if (TextUtils.isEmpty(name)) {
                                    name = "未备注联系人";
                                }
                                intent.putExtra("phone_name", name);
                                intent.putExtra("phone_number", phone);
                                getContext().startActivity(intent);
                            }
                        }

                    } else {
                        //请求登录
                        showDialogUp();
                    }

                });
            }
        });
        rvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview.addItemDecoration(new SpaceItemDecoration(1));
        rvRecyclerview.setAdapter(myCommonAdapter);
        // Runs last so the adapter already exists when getPhoneContacts posts its setData call.
        requestPermission();
    }


    /**
     * Builds the locator once and starts it under the "jsLocationold" tag. All three callbacks
     * have empty bodies, so no location result is used here.
     */
    private void requestLocation() {
        if (baiduLocationUtils == null) {
            baiduLocationUtils = new BaiduLocationUtils_2(getContext());
        }

        baiduLocationUtils.start(new CompletionHandler() {
            @Override
            public void complete(Object data) {
            }

            @Override
            public void complete() {

            }

            @Override
            public void setProgressData(Object progress) {

            }
        }, "jsLocationold");
    }


    /**
     * Posts the user's mobile number and ParentId, then parses the response as BannerBean. Ads
     * with adtype 3 become slides, and adtype 2 sets the "phonebg" preference. Example: [type 3 A,
     * type 2 B, type 3 C] gives slides [A, C], strUrl [urlA, urlC] and phonebg = B.
     */
    private void requestBannerData() {
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", String.valueOf(UserInfoUtils.getInstance(getContext()).getMobile()));
        map.put("ParentId", String.valueOf(UrlMobile.PARENTID));
        String url = "http://api.example:2018/Voip/" + UrlMobile.CAROUSEL_URL;
        OkHttpUtils.post().url(url).params(map).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BannerBean bannerBean = new Gson().fromJson(response, BannerBean.class);
                            List<String> strImage = new ArrayList<>();
                            List<String> title = new ArrayList<>();
                            // Replaced before the loop, so the click listener always indexes the
                            // latest response's URLs.
                            strUrl = new ArrayList<>();
                            if (bannerBean.getJson() != null) {
                                for (BannerBean.JsonBean bean : bannerBean.getJson()) {
                                    if (bean.getAdtype() == 3) {
                                        strImage.add(bean.getPath());
                                        title.add("");
                                        strUrl.add(bean.getUrl());
                                    }
                                    if (bean.getAdtype() == 2) {
                                        SharedPreferencesUtils.put(getContext(),
                                                "phonebg", bean.getPath());
                                    }
                                }
                            }
                            // Falls back to the first slide image only when no "phonebg" is
                            // stored, including one saved by an earlier response.
                            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "phonebg", ""))) && strImage.size() > 0) {
                                SharedPreferencesUtils.put(getContext(), "phonebg", strImage.get(0));
                            }
                            if (strImage.size() > 0) {
                                // Slides rotate every 2000 ms with autoplay on. Each image is
                                // loaded by Glide from the path's string form.
                                bBanner.setBannerStyle(1)
                                        .setImageLoader(new ImageLoader() {
                                            @Override
                                            public void displayImage(Context context, Object path, ImageView imageView) {
                                                Glide.with(getContext()).
                                                        load(String.valueOf(path)).into(imageView);
                                            }
                                        }).setImages(strImage).setDelayTime(2000)
                                        .isAutoPlay(true).setBannerTitles(null)
                                        .setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // position is the slide index and matches strUrl. A
                                        // non-empty URL is opened through ActivityManager with
                                        // type "12"; an empty one does nothing.
                                        String url = strUrl.get(position);
                                        if (!TextUtils.isEmpty(url)) {
                                            LinkedTreeMap<String, String> map = new LinkedTreeMap<>();
                                            map.put("url", url);
                                            map.put("type", "12");
                                            ActivityManager.getInstance().startActivity(getContext(), map);
                                        }

                                    }
                                }).start();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void requestPermission() {
        // Loads contacts at once only when checkPermission returns true. Otherwise loading waits
        // for onRequestPermissionsResult with REQUEST_CODE.
        if (PermissionUtils.checkPermission(getActivity(), PERMISSIONS_, REQUEST_CODE)) {
            getPhoneContacts(dataList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Both permissions must be granted for the success toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showCenter(getContext(), "申请成功");
            } else {
                ToastUtils.showCenter(getContext(), "拒绝权限,一些功能无法正常使用");
            }
            // Contacts are loaded whether or not permission was granted. If the contacts query is
            // refused, the thrown exception is caught inside getPhoneContacts and the list stays
            // as it was.
            getPhoneContacts(dataList);
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // Shows a 1-based slide number: position 0 toasts slide 1.
        ToastUtils.showCenter(getContext(), "点击了第" + (position + 1) + "张轮播图");
    }


    @Override
    public void textChange(String text) {
        // Empty text brings back the banner. Any other text hides the banner and shows only the
        // filtered contacts.
        if (TextUtils.isEmpty(text)) {
            bBanner.setVisibility(View.VISIBLE);
            rvRecyclerview.setVisibility(View.GONE);
        } else {
            bBanner.setVisibility(View.GONE);
            rvRecyclerview.setVisibility(View.VISIBLE);
            filterData(text);
        }
    }

    /**
     * Collects contacts whose number, with spaces removed, contains text as a substring. For
     * example, "138" matches "13812345678" and "01380000". If dataList is null or empty, an empty
     * list is pushed, which clears the list. If an exception occurs partway through, the matches
     * found so far are kept and shown.
     */
    private void filterData(String text) {
        List<GroupMemberBean> memberBeans = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            if (TextUtils.isEmpty(text)) {
                memberBeans = dataList;
            } else {
                try {
                    memberBeans.clear();
                    for (GroupMemberBean bean : dataList) {

                        String contact_phone = bean.getPhone();
                        if (contact_phone.contains(" ")) {
                            contact_phone = contact_phone.replace(" ", "");
                        }
                        if (contact_phone != null) {
                            if (contact_phone.indexOf(text) != -1) {
                                memberBeans.add(bean);
                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        }
        if (memberBeans != null) {
            myCommonAdapter.setData(memberBeans);
            myCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCall(String suffix) {
        // Only an empty number is handled here, with a toast; non-empty input is not acted on in
        // this method.
        if (StringUtil.isEmpty(suffix)) {
            ToastUtils.showCenter(getContext(), "请输入手机号");
        }
    }

    /**
     * Queries every phone row on a new thread and skips empty numbers. Each number has its spaces,
     * every "+86" and every dash removed. For example, "+86 138-0000-0000" becomes "13800000000".
     * Rows are deduplicated by the cleaned number, and the first contact seen is kept.
     */
    private void getPhoneContacts(final List<GroupMemberBean> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ContentResolver resolver = getActivity().getContentResolver();
                    // 获取手机联系人
                    Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            PHONES_PROJECTION, null, null, null);
                    if (phoneCursor != null) {
                        // Filled here, then handed to data on the main thread, where the dial pad filters it.
                        List<GroupMemberBean> rows = new ArrayList<>();
                        while (phoneCursor.moveToNext()) {
                            boolean duplicate = false;
                            // 得到联系人名称
                            String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                            // 得到手机号码
                            String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                            // 当手机号码为空的或者为空字段 跳过当前循环
                            if (TextUtils.isEmpty(phoneNumber)) {
                                continue;
                            }
                            if (phoneNumber.contains(" ")) {
                                phoneNumber = phoneNumber.replace(" ", "").trim();
                            }
                            // Read by column name, so the order of PHONES_PROJECTION does not
                            // matter for this column.
                            int contactId = phoneCursor.getInt(phoneCursor.getColumnIndex("contact_id"));
                            GroupMemberBean bean = new GroupMemberBean();
                            bean.setName(contactName);
                            bean.setPhone(phoneNumber.replace("+86", "").replace("-", ""));
                            bean.setContact_id("" + contactId);
                            // A linear scan of the rows kept so far, so n rows cost up to about
                            // n²/2 comparisons.
                            for (GroupMemberBean added : rows) {
                                if (bean.getPhone().equals(added.getPhone())) {
                                    duplicate = true;
                                    break;
                                }
                            }
                            if (!duplicate) {
                                rows.add(bean);
                            }
                        }
                        handler.post(() -> {
                            // Clearing first means a second load, such as one after the permission
                            // result, replaces the list instead of appending to it.
                            data.clear();
                            data.addAll(rows);
                            myCommonAdapter.setData(data);
                            myCommonAdapter.notifyDataSetChanged();
                        });
                        // rows is a separate list, so closing the cursor after posting does not
                        // affect the posted data.
                        phoneCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Checks GPS first and, if it is off, opens the system location settings. If GPS is on but
     * fine location is not granted, opens a permission screen chosen by the lowercased
     * Build.BRAND, or the app details page for other brands. If both checks pass, the button only
     * closes the dialog.
     */
    private void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("请先开启定位权限")
                .setTitle("提示").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                boolean enable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!enable) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getContext().startActivity(intent);
                } else {
                    int hasLocationPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);

                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        String brand = Build.BRAND;
                        if (TextUtils.equals(brand.toLowerCase(), "redmi")
                                || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                            gotoMiuiPermission();
                        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                            gotoMeizuPermission();
                        } else if (TextUtils.equals(brand.toLowerCase(), "huawei")
                                || TextUtils.equals(brand.toLowerCase(), "honor")) {
                            gotoHuaweiPermission();
                        } else {
                            getContext().startActivity(getAppDetailSettingIntent());
                        }
                    }
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        //参数都设置完成了，创建并显示出来
        AlertDialog dialog = builder.create();
        // Touching outside does not dismiss the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Login prompt shown when no user info is stored. Confirming opens MyLoginSelectActivity;
     * cancelling does nothing.
     */
    private void showDialogUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("你还没有登录")
                .setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getContext(), MyLoginSelectActivity.class);
                getContext().startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        //参数都设置完成了，创建并显示出来
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On API 9 and later, uses the app-details action with a package: URI. The older path targets
     * the settings app's InstalledAppDetails class directly. FLAG_ACTIVITY_NEW_TASK allows it to
     * be started from a non-activity context.
     */
    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
        }
        return intent;
    }

    /**
     * 跳转到miui的权限管理页面
     */
    private void gotoMiuiPermission() {
        // Tries two permission-editor activity names in turn and falls back to the app details
        // page if neither can be started. startActivity throws when the named component is absent.
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", getContext().getPackageName());
            getContext().startActivity(intent);

        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getContext().getPackageName());
                getContext().startActivity(intent);
            } catch (Exception e1) {
                getContext().startActivity(getAppDetailSettingIntent());
            }
        }
    }

    /**
     * 跳转到魅族的权限管理系统
     */
    private void gotoMeizuPermission() {
        // If no activity handles this vendor action, the exception falls back to the app details
        // page.
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", getContext().getPackageName());
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            getContext().startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 华为的权限管理页面
     */
    private void gotoHuaweiPermission() {
        // Opens a fixed vendor component and falls back to the app details page if it cannot be
        // started.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            getContext().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            getContext().startActivity(getAppDetailSettingIntent());
        }

    }

    /**
     * Empty body; calling it has no effect.
     */
    public void disableShowSoftInput() {
    }
}
