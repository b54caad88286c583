/*
 * Shows short toasts on the application context. The int overload looks its text up first, and
 * showNetErr always shows the same fixed network-error message.
 */
package com.zenvarix.sjsy.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(ResourceReader.getString(resId));
    }

    public static void showNetErr() {
        showToast("网络异常，请稍后再试");
    }
}
