package com.by.yuquan.app.mobile;

import java.util.List;

/**
 * The calling service's carousel answer: {"json":[{"adtype":3,"path":image,"url":link}, ...]};
 * adtype 3 is a banner image, adtype 2 the dial-back background.
 */
public class BannerBean {
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public static class JsonBean {
        private int adtype;
        private String path;
        private String url;

        public int getAdtype() {
            return adtype;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
