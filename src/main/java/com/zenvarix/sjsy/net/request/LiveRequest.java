/*
 * Has no constructor: callers assign both fields, and any field left null is not sent.
 */
package com.zenvarix.sjsy.net.request;

public class LiveRequest extends BaseRequest {
    public String deltaString;
    public String card_zipai_src;
}
