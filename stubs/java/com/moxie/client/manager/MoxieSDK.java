package com.moxie.client.manager;

import android.app.Activity;
import android.util.Log;

import com.moxie.client.model.MxParam;

import java.io.IOException;

/** Stand-in for the Moxie data-collection SDK: the service cannot be reached, so every task reports a network error. */
public class MoxieSDK {

    private static final MoxieSDK INSTANCE = new MoxieSDK();

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, MxParam param, MoxieCallBack callBack) {
        Log.d("MoxieSDK", "start " + param);
        if (param == null) {
            return;
        }
        if (callBack != null) {
            callBack.onError(new MoxieContext(activity), 1, new IOException("Moxie service unreachable"));
        }
    }

    /** No-op: no task is kept, so there is nothing to clear. */
    public void clear() {
    }
}
