/*
 * Shows the detail of the user's current order and the actions allowed for its status. Each
 * onResume calls getData, which asks the server for the account list, keeps only the first entry
 * in mLoanEntity and passes it to setData. setData fills the text fields, then shows, hides or
 * recolours parts of the layout depending on the status string. The buttons and the agreement link
 * read the contract and loan ids from that stored entry. Any result returned with RESULT_OK closes
 * the screen.
 */
package com.zenvarix.sjsy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.CommUtils;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.view.LoanDeatilDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.send_bt)
    Button mSendBt;
    @BindView(R.id.xuzu_bt)
    Button mXuzuBt;
    @BindView(R.id.pay_bt)
    Button mPayBt;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;

    @BindView(R.id.status_stv)
    SuperTextView mStatusTv;
    @BindView(R.id.pay_stv)
    SuperTextView mPayStv;

    @BindView(R.id.loanDate)
    SuperTextView mLoanDate;

    @BindView(R.id.returndate)
    SuperTextView mReturndate;
    @BindView(R.id.expireday)
    SuperTextView mExpireday;
    @BindView(R.id.refuse_stv)
    SuperTextView mRefuseStv;

    @BindView(R.id.head_layout)
    LinearLayout mHeaderLayout;

    @BindView(R.id.RepurchaseTv)
    TextView mRepurchaseTv;
    @BindView(R.id.leftCreditMoneyTv)
    TextView mLeftCreditMoneyTv;
    @BindView(R.id.wei_kuan_tv)
    TextView mWeiKuanTv;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.xieyi_layout)
    View mXieyiLayout;

    @BindView(R.id.xieyi_tv)
    TextView mXieyiTv;

    /**
     * Payment-method chooser, created on the first call to showDialog and reused afterwards.
     */
    private Dialog mDialog;

    /**
     * First account from the last successful load; null until then, and every button handler reads
     * its ids from it.
     */
    private LoanEntity mLoanEntity;

    private String mServerPhone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    protected void initData() {
        // Service phone number, looked up once by the key "ServerPhone" and shown in the delivery
        // dialog.
        mServerPhone = Constant.getConstantByKey("ServerPhone");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("回租详情");

    }

    @Override
    protected void loadData() {

    }


    /**
     * There are three outcomes. A non-null body with at least one account shows the content and
     * renders the first account. A null body or an empty list shows the empty state. A request
     * failure shows a network-error view whose retry tap starts the same request again. Any
     * accounts after the first are ignored.
     */
    public void getData() {
        mProgressLayout.showLoading();
        mNetManager.getLoanDetail(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {
                BillEntity billEntity = response.obj;
                if (billEntity != null) {
                    List<LoanEntity> loanEntityList = billEntity.accounts;
                    if (!ListUtils.isEmpty(loanEntityList)) {
                        mProgressLayout.showContent();
                        mLoanEntity = loanEntityList.get(0);
                        setData();
                    } else {
                        mProgressLayout.showNone();
                    }
                } else {
                    mProgressLayout.showNone();
                }
            }

            @Override
            public void onException() {
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mProgressLayout.showLoading();
                        // Retrying re-enters getData, so a repeated failure shows the error view
                        // again with a fresh retry listener.
                        getData();
                    }
                });
            }
        });
    }

    private void setData() {
        // The left label of the payment row opens a dialog built from the stored entry; the
        // listener is set again on every render.
        mPayStv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {

            @Override
            public void onClickListener() {
                LoanDeatilDialog dialog = new LoanDeatilDialog(mContext, mLoanEntity);
                dialog.show();
            }
        });
        float totalAmount = mLoanEntity.totalAmount;
        float loanMoney = mLoanEntity.loanMoney;
        mDeviceTv.setText(mLoanEntity.deviceName);
        mDeviceVersionTv.setText(mLoanEntity.versionNumber);
        mRepurchaseTv.setText("" + totalAmount);
        mLeftCreditMoneyTv.setText("" + loanMoney);
        // The remaining amount is totalAmount minus loanMoney computed as floats. For example,
        // 3000.0 and 2000.0 give "1000.0", because String.valueOf on a float keeps the trailing
        // ".0".
        mWeiKuanTv.setText(String.valueOf(totalAmount - loanMoney));
        String status = mLoanEntity.status;
        mStatusTv.setRightString(status);
        mLoanDate.setRightString(mLoanEntity.loanDate);
        // Matches the exact status strings sent by the server. An unknown or null status changes
        // nothing here, so the layout defaults stay in effect.
        switch (String.valueOf(status)) {
            // Under review: the status is shown in orange, and the action bar and agreement row
            // are hidden.
            case "审核中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.orange));
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                break;
            // Rejected: the refusal row is shown while the info block, action bar and agreement
            // row are hidden.
            case "未通过":
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                mRefuseStv.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.GONE);
                break;
            // Active: the only branch that enables the delivery and extension buttons. It also
            // shows the loan and return dates along with the agreement row and the action bar.
            case "租赁中":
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
            // Returned: both date rows are relabelled and show reFundDate, and the info block and
            // action bar are hidden. The agreement row ends up visible because the later
            // setVisibility call replaces the earlier GONE, and the pay button is disabled.
            case "已归还":
                mBottomLayout.setVisibility(View.GONE);
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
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
            // Overdue: the title, header, status text and pay button turn red, and the action bar
            // gets a red top line. The payment row shows the amount due. The enabled state of the
            // buttons is left as the layout set it.
            case "逾期中":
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
            // Redeemed: the expiry and return rows are relabelled to show the redemption amount
            // and date. The info block and action bar are hidden, and the pay button is disabled.
            case "已赎回":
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
        }
    }

    /**
     * Every case reads mLoanEntity, which getData fills. The bundle created here is used by the
     * extension and agreement cases; the payment case builds its own inside its callback.
     */
    @OnClick({R.id.pay_bt, R.id.xuzu_bt, R.id.send_bt, R.id.xieyi_tv})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pay_bt:
                showLoading();
                // Payment first asks the server whether the contract can be paid. Only a success
                // flag opens the confirm screen; otherwise the server's message is shown as a
                // toast. A request failure only removes the loading indicator.
                mNetManager.checkContblStatus(mLoanEntity.contblId, new CommCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        if (baseResponse.success) {
                            Bundle bundle = new Bundle();
                            // The confirm screen receives false under "value" and the contract id
                            // under "ContblId"; the bank option in showDialog passes the same
                            // pair.
                            bundle.putBoolean("value", false);
                            bundle.putString("ContblId", mLoanEntity.contblId);
                            startActivity(ConfirmPayActivity.class, bundle);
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
            case R.id.xuzu_bt:
                bundle.putString("ContblId", mLoanEntity.contblId);
                startActivity(ZhanQiActivity.class, bundle);
                break;
            case R.id.send_bt:
                // Delivery is arranged by phone: the dialog shows the service number below its
                // message. No listener is attached to the first button here, and the second button
                // calls CommUtils.contactKF.
                final NormalDialog normalDialog = new NormalDialog(mContext);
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
            case R.id.xieyi_tv:
                // Opens the agreement screen at position 0 for the current loan id.
                bundle.putInt("pos", 0);
                bundle.putString("nowLoanId", mLoanEntity.loanId);
                startActivity(XieYIActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds the bottom payment chooser only on the first call and shows the same instance
     * afterwards. Each of the three payment options dismisses it before opening its own screen,
     * while the cancel text only dismisses it.
     */
    private void showDialog() {
        if (mDialog == null) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.dialog_pay, null);
            TextView okBt = view.findViewById(R.id.cancel_tv);
            view.findViewById(R.id.bank_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("value", false);
                    bundle.putString("ContblId", mLoanEntity.contblId);
                    startActivity(ConfirmPayActivity.class, bundle);
                }
            });

            view.findViewById(R.id.wx_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    startActivity(WxPayActivity.class);
                }
            });
            view.findViewById(R.id.alipay_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    startActivity(AlipayActivity.class);
                }
            });
            mDialog = new Dialog(mContext, R.style.comm_dialog);
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.RIGHT | Gravity.LEFT);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            // Together with the bottom gravity above, setting the width to the display width makes
            // the chooser span the screen from edge to edge.
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
            mDialog.getWindow().setAttributes(lp);
            okBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including on return from the payment, extension and agreement
        // screens, so changes made there show up here.
        getData();
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any screen started for a result closes this one; other result codes
        // keep it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
