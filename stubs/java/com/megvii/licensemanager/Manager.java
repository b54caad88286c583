package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.livenessdetection.LivenessLicenseManager;

/** Stand-in for the Megvii licence manager: the licence server always refuses. */
public class Manager {

    private LivenessLicenseManager licenseManager;

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager m) {
        this.licenseManager = m;
    }

    public String takeLicenseFromNetwork(String uuid) {
        Log.d("Manager", "licence refused for " + uuid);
        return null;
    }
}
