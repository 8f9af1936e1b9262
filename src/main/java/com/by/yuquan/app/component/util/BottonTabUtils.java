package com.by.yuquan.app.component.util;

import com.by.yuquan.app.AppApplication;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

public class BottonTabUtils {
    /**
     * The link {url, label, type} of the only bottom tab (AppApplication.FOOTERDATA "list"), or
     * null when there is not exactly one.
     */
    public static LinkedTreeMap isOneTab() {
        if (AppApplication.FOOTERDATA == null || !(AppApplication.FOOTERDATA.get("list") instanceof ArrayList)) {
            return null;
        }
        ArrayList tabs = (ArrayList) AppApplication.FOOTERDATA.get("list");
        if (tabs.size() != 1 || !(((Map) tabs.get(0)).get("link") instanceof Map)) {
            return null;
        }
        LinkedTreeMap link = new LinkedTreeMap();
        link.putAll((Map) ((Map) tabs.get(0)).get("link"));
        return link;
    }
}
