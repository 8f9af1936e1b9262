package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Versions: the newest app and the version of the H5 pages.
 */
public class UpdateService extends BaseService {
    private static UpdateService instance;

    private UpdateService(Context context) {
        super(context);
    }

    public static synchronized UpdateService getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateService(context);
        }
        return instance;
    }

    /**
     * Whether the H5 pages changed since the last check: data.html_version against the stored
     * one. A failed request counts as unchanged.
     */
    public static void checkIsUpdateHtml(Context context, AppUtils.CheckIsUpdatedHtmlLister lister) {
        UpdateService service = getInstance(context);
        service.post("/api/update/html", null, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                String version = String.valueOf(((HashMap) result.get("data")).get("html_version"));
                String old = String.valueOf(SharedPreferencesUtils.get(service.context, "html_version", ""));
                SharedPreferencesUtils.put(service.context, "html_version", version);
                lister.updated(!version.equals(old));
            }

            @Override
            public void fail(HashMap error) {
                lister.updated(false);
            }
        });
    }

    /**
     * data: version_code, version_name, content and download_url of the newest app.
     */
    public void getAppUpdateInfo(OnLoadListener<HashMap> listener) {
        post("/api/update/app", null, listener);
    }
}
