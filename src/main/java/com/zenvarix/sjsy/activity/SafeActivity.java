/*
 * Inherits everything from TitleActivity: the title layout, titled by the manifest label.
 */
package com.zenvarix.sjsy.activity;

public class SafeActivity extends TitleActivity {
}
