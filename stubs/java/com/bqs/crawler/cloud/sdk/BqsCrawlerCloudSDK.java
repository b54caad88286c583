package com.bqs.crawler.cloud.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the BQS (白骑士) data-collection SDK: the service cannot be reached, so every login fails. */
public class BqsCrawlerCloudSDK {

    private static BqsParams params;
    private static OnLoginResultListener listener;

    public static void setParams(BqsParams p) {
        params = p;
    }

    /** No-op: the stand-in opens no screen from it. */
    public static void setFromActivity(Activity activity) {
    }

    public static void setOnLoginResultListener(OnLoginResultListener l) {
        listener = l;
    }

    public static void loginMno() {
        login("loginMno", 1);
    }

    public static void loginChsi() {
        login("loginChsi", 2);
    }

    public static void loginTaobao() {
        login("loginTaobao", 3);
    }

    public static void loginJD() {
        login("loginJD", 4);
    }

    public static void loginHFund() {
        login("loginHFund", 5);
    }

    private static void login(String method, int serviceId) {
        Log.d("BqsCrawlerCloudSDK", method + " " + params);
        if (listener != null) {
            listener.onLoginFailure("-1", "白骑士服务不可用", serviceId);
        }
    }
}
