/*
 * Holds task parameters set one by one. toString leaves out apiKey, cacheDisable and
 * quitLoginDone.
 */
package com.moxie.client.model;

import java.util.Map;

/** Stand-in for the Moxie data-collection SDK's task parameters. */
public class MxParam {

    private String userId;
    private String apiKey;
    private String cacheDisable;
    private String quitLoginDone;
    private Map<String, String> extendParams;
    private String function;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCacheDisable(String cacheDisable) {
        this.cacheDisable = cacheDisable;
    }

    public void setQuitLoginDone(String quitLoginDone) {
        this.quitLoginDone = quitLoginDone;
    }

    public void setExtendParams(Map<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Override
    public String toString() {
        return "MxParam{function=" + function + ", userId=" + userId + ", extendParams=" + extendParams + "}";
    }
}
