/*
 * Public strings for a feature picture; FeatureAdapter shows photoName and loads photoUrl.
 */
package com.zenvarix.sjsy.data;

public class PhotoEntity {
    public String photoName;
    public String photoUrl;
    public String photoHref;
}
