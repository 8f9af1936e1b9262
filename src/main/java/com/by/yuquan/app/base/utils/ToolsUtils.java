package com.by.yuquan.app.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ToolsUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The ad picture at url as a local file, or null when it can't be had. A picture is fetched
     * once and kept. The caller is on the main thread, where the network may not be used: the
     * download runs on its own thread, waited for up to 3 seconds.
     */
    public static File getAdFileFromNet(Context context, String url) {
        File file = new File(context.getCacheDir(), "ad_" + Integer.toHexString(url.hashCode()));
        if (!file.exists()) {
            Thread download = new Thread(() -> download(url, file));
            download.start();
            try {
                download.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return file.exists() ? file : null;
    }

    private static void download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(response.body().bytes());
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        }
    }
}
