package com.bqs.crawler.cloud.sdk;

/** Stand-in for the BQS (白骑士) SDK's parameters. */
public class BqsParams {

    private String name;
    private String certNo;
    private String mobile;
    private String partnerId;

    public void setName(String name) {
        this.name = name;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /** Colour setters are no-ops: the stand-in has no screen to colour. */
    public void setThemeColor(int color) {
    }

    public void setFontColor(int color) {
    }

    public void setProgressBarColor(int color) {
    }

    @Override
    public String toString() {
        return "name=" + name + ", certNo=" + certNo + ", mobile=" + mobile + ", partnerId=" + partnerId;
    }
}
