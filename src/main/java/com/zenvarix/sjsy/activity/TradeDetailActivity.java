/*
 * Behaves exactly like its parent TitleActivity: one title layout and no data loaded.
 */
package com.zenvarix.sjsy.activity;

public class TradeDetailActivity extends TitleActivity {
}
