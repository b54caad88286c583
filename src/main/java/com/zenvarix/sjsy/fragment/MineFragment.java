/*
 * Shows the signed-in user's account page: the stored user's phone number, the service phone from
 * the constants table, and a list of entries that open other screens. ButterKnife fills the
 * @BindView fields from fragment_mine and sends the listed clicks to onClick, which switches on
 * the view id. The wallet and security entries must pass checkIdentify first. Logging out asks the
 * server first when a login is recorded; otherwise it clears the local user at once.
 */
package com.zenvarix.sjsy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.FeedBackActivity;
import com.zenvarix.sjsy.activity.LoanRecordActivity;
import com.zenvarix.sjsy.activity.LoginActivity;
import com.zenvarix.sjsy.activity.MyQRActivity;
import com.zenvarix.sjsy.activity.MyWalletActivity;
import com.zenvarix.sjsy.activity.QuestionsActivity;
import com.zenvarix.sjsy.activity.SafeActivity;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.UserEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.logout_bt)
    Button mLogoutBt;
    @BindView(R.id.record_stv)
    SuperTextView mRecordStv;
    @BindView(R.id.ServerPhone)
    TextView serverPhone;
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    /**
     * Stored user read in initData; when it is null the phone text keeps whatever the layout gives
     * it.
     */
    private UserEntity mUserInfo;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // Read once per fragment instance; MainActivity makes its tabs again when the stored user
        // changes.
        mUserInfo = UserUtils.getUserInfo();
    }

    @Override
    protected void initView() {
        setTitleTxt("我的");
        // Reads mUserInfo, so it depends on initData having run before it.
        if (mUserInfo != null) {
            mPhoneTv.setText(mUserInfo.phone);
        }
    }

    @Override
    protected void loadData() {
        // Uses the same "ServerPhone" constant that OrderFragment shows in its receipt dialog.
        serverPhone.setText(Constant.getConstantByKey("ServerPhone"));
    }


    /**
     * One handler serves all eight entries; an id listed here but missing from the switch would do
     * nothing.
     */
    @OnClick({R.id.wallet_stv, R.id.question_layout, R.id.safe_stv, R.id.record_stv, R.id.kf_layout, R.id.liuyan_stv, R.id.logout_bt, R.id.yaoqing_stv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_stv:
                // checkIdentify gates only the wallet and security screens; every other entry
                // opens without it.
                if (checkIdentify()) {
                    startActivity(MyWalletActivity.class);
                }
                break;
            case R.id.yaoqing_stv:
                startActivity(MyQRActivity.class);
                break;
            case R.id.question_layout:
                startActivity(QuestionsActivity.class);
                break;
            case R.id.safe_stv:
                if (checkIdentify()) {
                    startActivity(SafeActivity.class);
                }
                break;
            case R.id.record_stv:
                startActivity(LoanRecordActivity.class);
                break;
            case R.id.kf_layout:
                CommUtils.contactKF();
                break;
            case R.id.liuyan_stv:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.logout_bt:
                // With a login recorded, local data is cleared only after the server reports
                // success, so a failed reply keeps the user signed in and shows a network error
                // toast.
                if (UserUtils.isLogin()) {
                    showLoading();
                    mNetManager.logout(new CommCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            hideLoading();
                            if (response.success) {
                                UserUtils.logout();
                                startActivity(LoginActivity.class);
                            } else {
                                ToastUtils.showNetErr();
                            }
                        }

                        @Override
                        public void onException() {
                            // On exception only the loading indicator is hidden, so the user stays
                            // signed in on this page.
                            hideLoading();
                        }
                    });
                } else {
                    // With no login there is no server session to end, so local data is cleared
                    // and the login screen is opened directly.
                    UserUtils.logout();
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }
}
