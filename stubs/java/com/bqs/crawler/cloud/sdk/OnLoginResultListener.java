package com.bqs.crawler.cloud.sdk;

/** Stand-in for the BQS (白骑士) SDK's login result listener. */
public interface OnLoginResultListener {
    void onLoginSuccess(int serviceId);

    void onLoginFailure(String resultCode, String resultDesc, int serviceId);
}
