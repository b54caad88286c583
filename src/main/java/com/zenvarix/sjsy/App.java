package com.zenvarix.sjsy;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Gives the utilities (SPUtils, toasts, resources, the stored user) their context before any
 * screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Keep this right after super.onCreate: nothing that uses the utilities may run before it.
        Utils.init(this);
    }
}
