/*
 * Declares nothing, so it behaves exactly as TitleActivity does for its manifest label.
 */
package com.zenvarix.sjsy.activity;

public class WxPayActivity extends TitleActivity {
}
