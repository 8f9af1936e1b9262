package com.youth.banner.listener;

/** Replacement for youth Banner's OnBannerListener (not served by Maven Central): a tap on page position (0-based). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
