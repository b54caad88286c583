/*
 * A TitleActivity with no code of its own; its layout and title come from the parent.
 */
package com.zenvarix.sjsy.activity;

public class TiXianActivity extends TitleActivity {
}
