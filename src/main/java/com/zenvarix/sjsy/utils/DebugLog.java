/*
 * Passes a debug message straight to Android's Log.d under the given tag.
 */
package com.zenvarix.sjsy.utils;

import android.util.Log;

public class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
