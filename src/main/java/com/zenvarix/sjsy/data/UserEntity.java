/*
 * Stored user; when one is present, NetManager's interceptor sends its id as userId on every
 * request.
 */
package com.zenvarix.sjsy.data;

public class UserEntity {
    public String id;
    public String phone;
    public String name;
    public String idCard;
}
