package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.livenessdetection.LivenessLicenseManager;

/** Stand-in for the Megvii licence manager: the licence server always refuses. */
public class Manager {

    public Manager(Context context) {
    }

    /** No-op: no licence is ever granted to hand on to it. */
    public void registerLicenseManager(LivenessLicenseManager m) {
    }

    public String takeLicenseFromNetwork(String uuid) {
        Log.d("Manager", "licence refused for " + uuid);
        return null;
    }
}
