/*
 * Sends phone and pwd as form fields, exactly as the constructor receives them.
 */
package com.zenvarix.sjsy.net.request;

public class RegisterRequest extends BaseRequest {
    public String phone;
    public String pwd;

    public RegisterRequest(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }
}
