package com.zenvarix.sjsy.activity;

import android.os.Bundle;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;

/**
 * A screen that shows only its title bar, titled by its label in the manifest.
 */
public abstract class TitleActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getTitle is the activity's manifest label, so a subclass only needs a manifest entry to
        // get a titled screen.
        setTitleTxt(getTitle().toString());
    }

    @Override
    protected void loadData() {

    }
}
