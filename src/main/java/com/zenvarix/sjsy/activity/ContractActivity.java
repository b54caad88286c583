package com.zenvarix.sjsy.activity;

import android.os.Bundle;

/**
 * An agreement; its caller names it in the extra "title".
 */
public class ContractActivity extends TitleActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Set after super.initView, so the caller's title is the last one set.
        setTitleTxt(getIntent().getStringExtra("title"));
    }
}
