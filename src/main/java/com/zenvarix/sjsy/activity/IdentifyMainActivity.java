/*
 * Hosts IdentifyFragment in fragment_container and opens LoanActivity from loan_bt, passing the
 * device model and a text built from the manufacturer and the Android release.
 */
package com.zenvarix.sjsy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.fragment.IdentifyFragment;

/**
 * The identify items, and the way on to the lease-back of this phone.
 */
public class IdentifyMainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_identify_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the fragment by itself, so the fragment
        // is added only on the first start to avoid a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, IdentifyFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.loan_bt)
    public void toLoan() {
        Intent intent = new Intent(this, LoanActivity.class);
        intent.putExtra("device_name", Build.MODEL);
        // For example, manufacturer "X" on release "9" gives "X Android 9".
        intent.putExtra("option", Build.MANUFACTURER + " Android " + Build.VERSION.RELEASE);
        startActivity(intent);
    }
}
