package com.megvii.livenessdetection;

import android.content.Context;

/** Stand-in for the Megvii liveness licence manager: no licence is ever granted, so none is cached. */
public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    public long checkCachedLicense() {
        return 0;
    }
}
