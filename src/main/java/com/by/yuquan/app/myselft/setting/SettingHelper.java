/*
 * Reads and writes the logged-in user, kept as JSON under the USERINFO preference, and holds the
 * actions both settings screens share. Screens read fields with text, which parses the whole user
 * on each call. Editing and WeChat binding send a request through MySelfService; on success they
 * write the new values back with saveUser on the main thread and then run the screen's refresh. A
 * WeChat binding spans two calls: bindWeixin starts it and records wxBinding, and
 * bindWeixinResumed, called from a screen's onResume, sends the code WeChat left in
 * WXEntryActivity.code.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * What the settings screens share: the stored user's fields, editing them through
 * changeUserInfo, WeChat binding, update check, cache and log out.
 */
class SettingHelper {
    /** The fields of changeUserInfo, in its order. */
    private static final String[] FIELDS = {"nickname", "realname", "avatar", "alipay_account", "alipay_name", "wx_number"};
    /**
     * Network answers arrive off the main thread, so toasts, preference writes and the done
     * callbacks are posted through this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * True only between a sendReq that WeChat accepted and the next bindWeixinResumed that finds a
     * code; both settings screens share it.
     */
    private static boolean wxBinding;

    /** The stored user (USERINFO), empty when nobody is logged in. */
    static HashMap user(Context context) {
        try {
            // A missing or unparsable USERINFO yields an empty map, so callers can read fields
            // without null checks.
            HashMap user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), HashMap.class);
            return user == null ? new HashMap() : user;
        } catch (Exception e) {
            return new HashMap();
        }
    }

    /** A field of the stored user as text, "" when absent; whole numbers without ".0". */
    static String text(Context context, String key) {
        Object value = user(context).get(key);
        // Gson parses JSON numbers into a HashMap as Double, so a stored uid of 12345 comes back
        // as 12345.0. Whole values are printed through long, giving "12345", while 2.5 stays
        // "2.5".
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    static void saveUser(Context context, String key, String value) {
        // Reads the current user first, so the write changes one key and keeps all the others.
        HashMap user = user(context);
        user.put(key, value);
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(user));
    }

    /**
     * Asks for the given fields of the user, sends them through changeUserInfo and stores them;
     * then runs done.
     */
    static void edit(final BaseActivity activity, String title, final String[] keys, String[] hints, final Runnable done) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText[] inputs = new EditText[keys.length];
        for (int i = 0; i < keys.length; i++) {
            inputs[i] = new EditText(activity);
            inputs[i].setHint(hints[i]);
            inputs[i].setText(text(activity, keys[i]));
            form.addView(inputs[i]);
        }
        new AlertDialog.Builder(activity).setTitle(title).setView(form).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Holds one slot per FIELDS entry, in changeUserInfo's argument order, and
                    // fields not being edited are sent as "". Each key must be one of FIELDS; for
                    // keys {"alipay_account", "alipay_name"}, only args[3] and args[4] get values.
                    final String[] args = {"", "", "", "", "", ""};
                    for (int i = 0; i < keys.length; i++) {
                        String value = inputs[i].getText().toString().trim();
                        // An empty input stops the whole save with a toast naming its hint, and
                        // nothing is sent.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtils.showCenter(activity, hints[i] + "不能为空");
                            return;
                        }
                        args[Arrays.asList(FIELDS).indexOf(keys[i])] = value;
                    }
                    MySelfService.getInstance(activity).changeUserInfo(args[0], args[1], args[2], args[3], args[4], args[5],
                            new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                                @Override
                                public void success(HashMap map) {
                                    MAIN.post(() -> {
                                        for (int i = 0; i < keys.length; i++) {
                                            // Stores the same trimmed values that were sent, and
                                            // only after the server accepts them, so a failed
                                            // request leaves the stored user unchanged.
                                            saveUser(activity, keys[i], args[Arrays.asList(FIELDS).indexOf(keys[i])]);
                                        }
                                        ToastUtils.showCenter(activity, "修改成功");
                                        done.run();
                                    });
                                }

                                @Override
                                public void fail(HashMap map) {
                                    MAIN.post(() -> ToastUtils.showCenter(activity, String.valueOf(map.get("msg"))));
                                }
                            }, activity));
                }).show();
    }

    /** Asks WeChat for a login code; bindWeixinResumed sends it when the screen comes back. */
    static void bindWeixin(Activity activity) {
        ShareUtils share = ShareUtils.getInstance(activity);
        if (!share.isWeiXinAppInstall()) {
            ToastUtils.showCenter(activity, "请先安装微信");
            return;
        }
        // Clears any earlier code so that bindWeixinResumed cannot send a stale one.
        WXEntryActivity.code = "";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind_wx";
        // sendReq returns false when the request could not be handed to WeChat; in that case no
        // binding is pending.
        wxBinding = share.getWxapi().sendReq(req);
    }

    static void bindWeixinResumed(final BaseActivity activity, final Runnable done) {
        // Does nothing unless a binding was started here and WeChat has left a code, so an
        // ordinary resume just returns.
        if (!wxBinding || TextUtils.isEmpty(WXEntryActivity.code)) {
            return;
        }
        String code = WXEntryActivity.code;
        // The code and the flag are both cleared before the request, so another onResume during
        // the request does not send the code twice.
        WXEntryActivity.code = "";
        wxBinding = false;
        MySelfService.getInstance(activity).bindWeixin(code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                MAIN.post(() -> {
                    // Only wx_bind is stored; SettingMainActivity shows "已绑定" when it reads "1".
                    saveUser(activity, "wx_bind", "1");
                    ToastUtils.showCenter(activity, "绑定成功");
                    done.run();
                });
            }

            @Override
            public void fail(HashMap map) {
                MAIN.post(() -> ToastUtils.showCenter(activity, String.valueOf(map.get("msg"))));
            }
        }, activity));
    }

    /** Opens an H5 page of the user's, at path on the H5 host. */
    static void openH5(Activity activity, String path) {
        Intent intent = new Intent(activity, AutoWebViewActivity1.class);
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + path);
        activity.startActivity(intent);
    }

    /** The system's notification settings of this app. */
    static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE is used from Android O (API 26).
        // Older systems get the app's details page instead, addressed by a package: URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }

    /** Checks for a newer version: UpdateAppUtil offers it, or a toast says there is none. */
    static void checkUpdate(final Activity activity) {
        UpdateAppUtil.getInstance(activity).updateApp(false, new Handler(Looper.getMainLooper(), msg -> {
            // Only message 201 produces a toast; every message is marked as handled by returning
            // true.
            if (msg.what == 201) {
                ToastUtils.showCenter(activity, "已是最新版本");
            }
            return true;
        }));
    }

    private static long size(File file) {
        // A file counts its length, and a directory sums its children recursively; a null listing
        // counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i]);
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir.listFiles();
        // Empties each child before deleting it, since a directory must be empty to be removed;
        // dir itself is kept.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
            children[i].delete();
        }
    }

    static String cacheSize(Context context) {
        // Divides the byte count by 1024 twice and shows two decimals, with Locale.US keeping a
        // decimal point, so 3145728 bytes gives "3.00MB".
        return String.format(Locale.US, "%.2fMB", size(context.getCacheDir()) / 1024f / 1024f);
    }

    static void clearCache(Context context) {
        // The web view's cached data is cleared along with the cache directory, but cacheSize
        // counts only the directory.
        CacheUtils.getInstance().clearWebViewCacheData();
        delete(context.getCacheDir());
        ToastUtils.showCenter(context, "清除成功");
    }

    /** Forgets the logged-in user and returns to the first tab. */
    static void exitLogin(Activity activity) {
        for (String key : new String[]{"TOKEN", "USERID", "MOBILE", "REFERRER", "USERINFO", "call_phone_token"}) {
            // The keys are overwritten with "" rather than removed; for an empty USERINFO, Gson
            // returns null, so user then gives an empty map.
            SharedPreferencesUtils.put(activity, key, "");
        }
        Intent intent = new Intent(activity, MainTabAcitivity.class);
        intent.putExtra("gohome", "/home");
        // CLEAR_TOP with SINGLE_TOP reuses a running MainTabAcitivity, closes the activities above
        // it and hands it the "gohome" extra; finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
