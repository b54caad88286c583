/*
 * Sends one form field, type, which is left out when null.
 */
package com.zenvarix.sjsy.net.request;

public class TypeRequest extends BaseRequest {
    public String type;

    public TypeRequest(String type) {
        this.type = type;
    }
}
