package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Limu (立木) data-collection SDK: logs the requests, opens no screen. */
public class LmzxSdkImpl {

    private static final LmzxSdkImpl INSTANCE = new LmzxSdkImpl();

    public static LmzxSdkImpl getInstance() {
        return INSTANCE;
    }

    public void initOperatorPreNo(Context context, String phone, boolean editable) {
        Log.d("LmzxSdkImpl", "initOperatorPreNo " + phone);
    }

    public void start(Context context, int function, String a, String b) {
        Log.d("LmzxSdkImpl", "start " + function);
    }

    /** No-op: the stand-in opens no screen to colour. */
    public void setBannerColor(Context context, int color) {
    }
}
