/*
 * Reads colors and strings through the application context from Utils.getApp, so callers pass no
 * Context. getString fills the format arguments into the resource string.
 */
package com.zenvarix.sjsy.utils;

import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class ResourceReader {

    public static int getColor(int resId) {
        return ContextCompat.getColor(Utils.getApp(), resId);
    }

    public static String getString(int resId, Object... args) {
        return Utils.getApp().getString(resId, args);
    }
}
