/*
 * Public strings for a hot phone; HotPhoneAdapter shows all three, the price through a format.
 */
package com.zenvarix.sjsy.data;

public class PhoneEntity {
    public String phoneName;
    public String phoneUrl;
    public String phonePrice;
}
