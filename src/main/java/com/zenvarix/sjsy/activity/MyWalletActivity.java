/*
 * Shows the signed-in user's wallet balance and links to a transaction list and a withdrawal
 * screen. initData reads the user id once and wraps it in a request that is reused. Each onResume
 * calls loadData, which puts the progress layout into its loading state and fetches the balance.
 * On success it stores the returned wallet entity and shows its amount, and the withdrawal row
 * passes that stored entity on to the next screen.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.data.WalletEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.IdRequest;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.mingxi_stv)
    SuperTextView mMingxiStv;
    @BindView(R.id.ti_xian_stv)
    SuperTextView mTiXianStv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private UserEntity mUserInfo;

    private IdRequest mIdRequest;
    /**
     * Last wallet returned by a successful load; it stays null until one completes and keeps its
     * old value when a later load fails.
     */
    private WalletEntity mWalletEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        mUserInfo = UserUtils.getUserInfo();
        // Built once and reused by every reload, so each request carries the id of the user who
        // was signed in when the screen was created.
        mIdRequest = new IdRequest(mUserInfo.id);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("我的钱包");
    }

    @Override
    protected void loadData() {
        mProgressLayout.showLoading();
        mNetManager.userWalletMoney(mIdRequest, new CommCallBack<BaseResponse<WalletEntity>>() {
            @Override
            public void onSuccess(BaseResponse<WalletEntity> response) {
                mProgressLayout.showContent();
                mWalletEntity = response.obj;
                mMoneyTv.setText("" + mWalletEntity.walletMoney);
            }

            @Override
            public void onException() {
                // A failed request only leaves the loading state; the amount text keeps whatever
                // it showed before.
                mProgressLayout.showContent();
            }
        });
    }

    @OnClick({R.id.mingxi_stv, R.id.ti_xian_stv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ti_xian_stv:
                Bundle bundle = new Bundle();
                // Sent under the key "obj"; if the row is tapped before the first successful load,
                // the bundle carries null.
                bundle.putSerializable("obj",mWalletEntity);
                startActivity(TiXianActivity.class,bundle);
                break;
            case R.id.mingxi_stv:
                startActivity(TradeDetailActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the balance every time the screen comes back, including on
        // return from the withdrawal or transaction screens.
        loadData();
    }
}
