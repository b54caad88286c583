package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.fragment.BillFragment;
import com.zenvarix.sjsy.fragment.MainFragment;
import com.zenvarix.sjsy.fragment.MineFragment;
import com.zenvarix.sjsy.fragment.OrderFragment;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.UserUtils;

/**
 * The start: loads the backend's constants, then shows the four tabs under the bottom tab bar.
 */
public class MainActivity extends BaseActivity {
    /**
     * The order here is the page order: TAB_IDS[i] goes with page i of the adapter in showTabs.
     */
    private static final int[] TAB_IDS = {R.id.tab_main, R.id.tab_bill, R.id.tab_order, R.id.tab_mine};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_rg)
    RadioGroup mTabRg;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that is not in TAB_IDS leaves the page as it is.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        mViewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the radio again sets the same page. The pager does not report an
                // unchanged page, so the two listeners do not loop.
                mTabRg.check(TAB_IDS[position]);
            }
        });
    }

    /**
     * The tabs read the constants as they start, so they are shown once the constants have loaded
     * or failed to.
     */
    @Override
    protected void loadData() {
        mApiService.APPConstant().enqueue(new CommCallBack<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(BaseResponse<JSONObject> result) {
                // A missing body keeps the constants as they were. The tabs are shown either way.
                if (result != null && result.obj != null) {
                    Constant.setConstantJson(result.obj);
                }
                showTabs();
            }

            @Override
            public void onException() {
                showTabs();
            }
        });
    }

    /**
     * All four tabs stay alive, so none gets a visibility hint before its views are bound.
     */
    private void showTabs() {
        // With four tabs the limit is 3, so every tab stays alive.
        mViewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return MainFragment.newInstance();
                    case 1:
                        return BillFragment.newInstance();
                    case 2:
                        return OrderFragment.newInstance();
                    // Position 3, the last tab.
                    default:
                        return MineFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
    }

    /**
     * The tabs read the stored user as they start, so after a login, a logout or a change of user
     * they are made again; the old ones are not resumed, so none of them loads any more.
     */
    @Override
    protected void onResumeFragments() {
        UserEntity user = UserUtils.getUserInfo();
        // A null id on both sides counts as the same user. A login from no user, a logout, or a
        // switch between ids all differ.
        if (!TextUtils.equals(mUserInfo == null ? null : mUserInfo.id, user == null ? null : user.id)) {
            // Recreates instead of calling super, so the old fragments are never resumed.
            recreate();
        } else {
            super.onResumeFragments();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app rather than going to an earlier screen.
        exitApp();
    }
}
