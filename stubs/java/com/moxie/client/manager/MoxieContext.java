package com.moxie.client.manager;

import android.app.Activity;

/** Stand-in for the Moxie SDK's task context handed to callbacks. */
public class MoxieContext {

    public MoxieContext(Activity activity) {
    }

    /** No-op: the stand-in opens no screen of its own, so there is nothing to close (the caller's activity stays). */
    public void finish() {
    }
}
