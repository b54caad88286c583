/*
 * Shows one lease-back record and the actions allowed for its status. initData takes only the loan
 * id from the LoanEntity passed as intent extra "value", and each onResume calls getData, which
 * fetches the full record through mNetManager.getPayByLoanId. On success the record is kept in
 * mLoanEntity, and setData fills the views, then shows, hides, recolours or relabels rows
 * according to the status string. The pay, contract, receive and renew clicks and the pay-row
 * dialog all read mLoanEntity, so they depend on a fetch having succeeded. A RESULT_OK from any
 * activity started for a result closes this screen.
 */
package com.zenvarix.sjsy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.LoanDeatilDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * 贷款明细
 */

public class LoanDetailActivity extends BaseActivity {
    /**
     * Set once in initData and sent as the only request parameter on every getData call.
     */
    private String mLoanId;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;
    @BindView(R.id.RepurchaseTv)
    TextView mRepurchaseTv;
    @BindView(R.id.leftCreditMoneyTv)
    TextView mLeftCreditMoneyTv;
    @BindView(R.id.wei_kuan_tv)
    TextView mWeiKuanTv;
    @BindView(R.id.status_stv)
    SuperTextView mStatusTv;
    @BindView(R.id.loanDate)
    SuperTextView mLoanDate;
    @BindView(R.id.returndate)
    SuperTextView mReturndate;
    @BindView(R.id.expireday)
    SuperTextView mExpireday;
    @BindView(R.id.pay_stv)
    SuperTextView mPayStv;
    @BindView(R.id.xieyi_layout)
    View mXieyiLayout;
    @BindView(R.id.pay_bt)
    Button mPayBt;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.head_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.refuse_stv)
    SuperTextView mRefuseStv;
    /**
     * Latest record from the server; it is null until the first successful getData, and it is
     * replaced on every later success.
     */
    private LoanEntity mLoanEntity;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.send_bt)
    Button mSendBt;
    @BindView(R.id.xuzu_bt)
    Button mXuzuBt;
    private Dialog mDialog;
    /**
     * Read from Constant under key "ServerPhone" in initData and appended to the text of the
     * send_bt dialog.
     */
    private String mServerPhone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void initData() {
        mServerPhone= Constant.getConstantByKey("ServerPhone");
        // The passed entity supplies only loanId; everything displayed comes from the server copy
        // fetched in getData.
        LoanEntity loanEntity = (LoanEntity) getIntent().getSerializableExtra("value");
        if (loanEntity != null) {
            mLoanId = loanEntity.loanId;
        } else {
            // With no record passed there is nothing to load, so the screen closes.
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("回租详情");
        // Tapping the left text of the pay row opens the detail dialog for whatever mLoanEntity
        // holds at that moment.
        mPayStv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                dialog.show();
            }
        });
    }

    /**
     * Left empty because fetching happens in onResume, so the record reloads each time the screen
     * returns to the foreground, such as after coming back from ConfirmPayActivity or
     * ZhanQiActivity.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getData(false);
    }

    /**
     * 获取数据
     *
     * @param showDialog 是否显示对话框
     */
    private void getData(final boolean showDialog) {
        // false covers the whole page with mProgressLayout's loading state; true keeps the current
        // content under the base loading dialog and opens the detail dialog after success.
        if (!showDialog) {
            mProgressLayout.showLoading();
        } else {
            showLoading();
        }
        ContractRequest request = new ContractRequest(mLoanId);
        mNetManager.getPayByLoanId(request, new CommCallBack<BaseResponse<LoanEntity>>() {

            @Override
            public void onSuccess(BaseResponse<LoanEntity> response) {
                // Ends the same loading indicator that was started, chosen by the same flag.
                if (!showDialog) {
                    mProgressLayout.showContent();
                } else {
                    hideLoading();
                }
                // A null response closes the screen, while a non-null response with success false
                // leaves the previous content in place and shows no message.
                if (response != null) {
                    if (response.success) {
                        mLoanEntity = response.obj;
                        setData();
                        if (showDialog) {
                            LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                            dialog.show();
                        }
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onException() {
                // On a network failure the page shows an error state whose retry reloads with the
                // full-page loading mode.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(false);
                    }
                });
            }
        });
    }

    /**
     * 设置值
     */
    private void setData() {
        // The money rows show totalAmount, loanMoney and their difference as the remaining tail;
        // for example, 1000.0 and 800.0 show "1000.0", "800.0" and "200.0". Views are not reset
        // before the status switch, so each branch changes only the views it names. Every other
        // view keeps its layout state or whatever an earlier call set.
        float totalAmount = mLoanEntity.totalAmount;
        float loanMoney = mLoanEntity.loanMoney;
        mDeviceTv.setText(mLoanEntity.deviceName);
        mDeviceVersionTv.setText(mLoanEntity.versionNumber);
        mRepurchaseTv.setText("" + totalAmount);
        mLeftCreditMoneyTv.setText("" + loanMoney);
        mWeiKuanTv.setText(String.valueOf(totalAmount - loanMoney));
        String status = mLoanEntity.status;
        mStatusTv.setRightString(status);
        mLoanDate.setRightString(mLoanEntity.loanDate);
        // String.valueOf turns a null status into "null" instead of throwing in the switch. A
        // status that matches no case keeps the common fields and leaves visibility and colours
        // unchanged.
        switch (String.valueOf(status)) {
            case "审核中":
                //橙色
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.orange));
                //底部隐藏
                mBottomLayout.setVisibility(View.GONE);
                //合同隐藏
                mXieyiLayout.setVisibility(View.GONE);
                break;
            // Active lease: shows the loan and return dates, the contract link and the bottom bar,
            // and enables the send and renew buttons.
            case "租赁中":
                //蓝色
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.blue));
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mXieyiLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndate);
                mSendBt.setEnabled(true);
                mXuzuBt.setEnabled(true);
                break;
            // Overdue: turns the title, header, bottom border and pay button red, and shows the
            // pay row with mLoanEntity.pay plus the return date, loan date and expireday rows.
            case "逾期中":
                //红色
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.red));
                mTitleLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mHeaderLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mBottomLayout.setBackgroundResource(R.drawable.line_top_red);
                mPayStv.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndate);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mExpireday.setRightString(mLoanEntity.expireday);
                mPayStv.setRightString(String.valueOf(mLoanEntity.pay));
                mPayBt.setBackgroundColor(ResourceReader.getColor(R.color.red));
                break;
            // Rejected: hides the bottom bar, contract and info block, and shows only the refuse
            // row.
            case "未通过":
                mBottomLayout.setVisibility(View.GONE);
                //合同隐藏
                mXieyiLayout.setVisibility(View.GONE);
                mRefuseStv.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.GONE);
                break;
            // Redeemed: reuses the expireday and returndate rows, relabelled to show the
            // redemption amount and date.
            case "已赎回":
                //隐藏底部
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mReturndate.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mExpireday.setLeftString("赎回金额");
                mReturndate.setLeftString("赎回日期");
                mExpireday.setRightString(mLoanEntity.reFundMoney);
                mReturndate.setRightString(mLoanEntity.reFundDate);
                mInfoLayout.setVisibility(View.GONE);
                mPayBt.setEnabled(false);
                break;
            // Returned: the contract link is hidden and then made visible again further down, so
            // its final state is visible. Both relabelled rows take reFundDate.
            case "已归还":
                //隐藏底部
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                //合同隐藏
                mXieyiLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mInfoLayout.setVisibility(View.GONE);
                mReturndate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setLeftString("收货日期");
                mExpireday.setLeftString("付尾款日期");
                mExpireday.setRightString(mLoanEntity.reFundDate);
                mReturndate.setRightString(mLoanEntity.reFundDate);
                mXieyiLayout.setVisibility(View.VISIBLE);
                mPayBt.setEnabled(false);
                break;
        }
    }

    /**
     * Handles the four clicks bound by the view binding; each branch reads mLoanEntity.
     */
    @OnClick({R.id.pay_bt, R.id.xieyi_tv, R.id.send_bt, R.id.xuzu_bt})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pay_bt:
                // Pay first asks the server to check the contract status. Only a successful check
                // opens ConfirmPayActivity with "value" false and the contract id; otherwise the
                // server's msg is toasted.
                showLoading();
                mNetManager.checkContblStatus(mLoanEntity.contblId, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.success) {
                            // A fresh bundle is created inside the callback; it shadows the outer
                            // bundle, which the pay branch never uses.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("value", false);
                            bundle.putString("ContblId", mLoanEntity.contblId);
                            LoanDetailActivity.this.startActivity(ConfirmPayActivity.class, bundle);
                        } else {
                            ToastUtils.showToast(baseResponse.msg);
                        }
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });
                break;
            // Opens the contract screen at position 0 for this loan id.
            case R.id.xieyi_tv:
                bundle.putInt("pos", 0);
                bundle.putString("nowLoanId", mLoanEntity.loanId);
                startActivity(XieYIActivity.class, bundle);
                break;
            case R.id.send_bt:
                // Shows the support phone with two buttons; only the second button has a listener,
                // and it calls CommUtils.contactKF.
                NormalDialog normalDialog = new NormalDialog(mContext);
                normalDialog.content("请联系客服办理收货事宜\n" + mServerPhone)
                        .isTitleShow(true)
                        .contentGravity(Gravity.CENTER)
                        .btnNum(2)
                        .btnText("知道了", "拨打电话");
                normalDialog.setOnBtnClickL(null, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        CommUtils.contactKF();
                    }
                });
                normalDialog.show();
                break;
            // Renewal opens ZhanQiActivity with the contract id.
            case R.id.xuzu_bt:
                bundle.putString("ContblId", mLoanEntity.contblId);
                startActivity(ZhanQiActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a RESULT_OK from any request closes the detail screen.
        if (resultCode==RESULT_OK){
            finish();
        }
    }
}
