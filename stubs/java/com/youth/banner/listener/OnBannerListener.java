package com.youth.banner.listener;

/** Stand-in for the youth Banner click listener. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
