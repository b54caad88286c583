package com.zenvarix.sjsy.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the LianLian payment SDK: the payment service is not available, so every order stays unpaid. */
public class MobileSecurePayer {

    public boolean payAuth(String content, Handler callback, int rqCode, Activity activity, boolean isTestMode) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "1006");
            result.put("ret_msg", "支付未完成");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) {
            Message msg = callback.obtainMessage(rqCode, result.toString());
            callback.sendMessage(msg);
        }
        return true;
    }
}
