/*
 * Fetches the newest version's details and compares its version_code with the installed app's. If
 * newer, it either starts the download service at once or shows a dialog whose button starts it. A
 * single shared instance holds the last context given, the button text, and the dialog's button
 * while that dialog is shown. UI steps run on the main looper; the optional handler only receives
 * the result code.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.app.service.UpdateService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The app update. updateApp(false, handler) checks for a newer version, tells the handler (what
 * 0: newer, 201: none) and offers the newer one in a dialog; updateApp(true, ...) downloads it
 * at once. setText names the dialog's update button.
 */
public class UpdateAppUtil {
    /**
     * Created on first use and shared by all callers.
     */
    private static UpdateAppUtil instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every getInstance call, so it is the most recent caller's context.
     */
    private Context context;
    private String text = "立即升级";
    /**
     * Set only while a dialog is showing and cleared on dismiss, so setText updates an open
     * dialog.
     */
    private TextView button;

    public static synchronized UpdateAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateAppUtil();
        }
        instance.context = context;
        return instance;
    }

    public void updateApp(boolean update, Handler handler) {
        // Captured per call, so a later getInstance does not change the context this request uses.
        Context context = this.context;
        UpdateService.getInstance(context).getAppUpdateInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                // Example: a server code of "12" against an installed 11 is newer. A missing or
                // non-numeric version_code throws NumberFormatException.
                boolean newer = Long.parseLong(String.valueOf(data.get("version_code"))) > versionCode(context);
                if (handler != null) {
                    // The handler gets 0 for newer and 201 for not newer, sent from the callback's
                    // thread before any dialog appears.
                    handler.sendEmptyMessage(newer ? 0 : 201);
                }
                if (newer) {
                    // The dialog or the download is posted to the main looper because it touches
                    // UI.
                    main.post(() -> {
                        if (update) {
                            download(context, data);
                        } else {
                            showDialog(context, data);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap error) {
                // A failed check shows a toast only when an immediate update was requested; a
                // plain check fails silently.
                if (update) {
                    main.post(() -> ToastUtils.show(context, String.valueOf(error.get("msg"))));
                }
            }
        });
    }

    public void setText(String text) {
        this.text = text;
        if (button != null) {
            button.setText(text);
        }
    }

    private void showDialog(Context context, HashMap data) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update_app_layout);
        ((TextView) dialog.findViewById(R.id.update_title)).setText("发现新版本 " + data.get("version_name"));
        ((TextView) dialog.findViewById(R.id.update_content)).setText(String.valueOf(data.get("content")));
        button = dialog.findViewById(R.id.update_btn);
        // Uses the text current at the time of showing; a later setText also updates this button.
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            download(context, data);
        });
        dialog.findViewById(R.id.update_cancel).setOnClickListener(v -> dialog.dismiss());
        // Dismissing by either button or by cancelling clears the shared button reference.
        dialog.setOnDismissListener(d -> button = null);
        dialog.show();
    }

    private void download(Context context, HashMap data) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("url", String.valueOf(data.get("download_url")));
        // DownLoadService receives the download url in the "url" extra.
        context.startService(intent);
        ToastUtils.show(context, "正在下载新版本");
    }

    private static long versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, 0 is returned, so any positive server code counts as
            // newer.
            return 0;
        }
    }
}
