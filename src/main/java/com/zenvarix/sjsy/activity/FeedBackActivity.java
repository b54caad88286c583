/*
 * Adds nothing to TitleActivity; the screen is entirely what TitleActivity provides.
 */
package com.zenvarix.sjsy.activity;

public class FeedBackActivity extends TitleActivity {
}
