/*
 * Sends one form field, id, which is left out when null.
 */
package com.zenvarix.sjsy.net.request;

public class IdRequest extends BaseRequest {
    public String id;

    public IdRequest(String id) {
        this.id = id;
    }
}
