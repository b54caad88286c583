/*
 * Row data for IdentifyAdapter: name is shown, and the success string picks the state.
 */
package com.zenvarix.sjsy.data;

public class IdentifyEntity {
    public String name;
    public String success;
    public String idneed;
    public String platformFlag;
}
