package com.zenvarix.sjsy.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.zenvarix.sjsy.constant.Constant;

public class CommUtils {

    /**
     * Opens the dialer on the service number of the backend's constants.
     */
    public static void contactKF() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + Constant.getConstantByKey("ServerPhone")));
        // Needed because the dialer is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
