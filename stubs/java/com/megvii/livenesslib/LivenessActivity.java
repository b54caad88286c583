package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Megvii liveness camera screen: there is no camera, so it cancels right away. */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
