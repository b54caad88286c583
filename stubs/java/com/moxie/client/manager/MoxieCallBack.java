package com.moxie.client.manager;

/** Stand-in for the Moxie SDK's result callback. */
public abstract class MoxieCallBack {

    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData data);

    public boolean onError(MoxieContext moxieContext, int errorType, Throwable throwable) {
        return false;
    }
}
