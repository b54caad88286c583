/*
 * Shows the details of the user's current lease order and the actions open for it. Each time the
 * tab becomes visible, getData requests the loan detail, takes the first account in the reply and
 * passes it to setData through the mLoanEntity field, while ProgressLayout switches between
 * loading, content, empty and network-error states. setData fills the device and money rows, then
 * shows, hides and recolours rows by the order's status text. The click handlers and the payment
 * sheet read the same mLoanEntity, so they depend on a successful load.
 */
package com.zenvarix.sjsy.fragment;

import android.app.Dialog;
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
import com.flyco.dialog.widget.NormalDialog;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.activity.AlipayActivity;
import com.zenvarix.sjsy.activity.ConfirmPayActivity;
import com.zenvarix.sjsy.activity.WxPayActivity;
import com.zenvarix.sjsy.activity.XieYIActivity;
import com.zenvarix.sjsy.base.BaseFragment;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.constant.Constant;
import com.zenvarix.sjsy.data.BillEntity;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.utils.ListUtils;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.view.LoanDeatilDialog;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;
    @BindView(R.id.info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.wei_kuan_tv)
    TextView mWeiKuanTv;
    @BindView(R.id.status_stv)
    SuperTextView mStatusTv;
    @BindView(R.id.RepurchaseTv)
    TextView mRepurchaseTv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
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
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.head_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.refuse_stv)
    SuperTextView mRefuseStv;
    @BindView(R.id.send_bt)
    Button mSendBt;
    @BindView(R.id.leftCreditMoneyTv)
    TextView mLeftCreditMoneyTv;
    /**
     * Payment-method sheet, built on the first showDialog call and reused after.
     */
    private Dialog mDialog;
    /**
     * The order on screen; replaced on every successful fetch and read by setData, the click
     * handlers and both dialogs.
     */
    private LoanEntity mLoanEntity;
    /**
     * Read once in initData and shown in the receipt dialog.
     */
    private String mServerPhone;

    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
    mServerPhone = Constant.getConstantByKey("ServerPhone");
    }

    @Override
    protected void initView() {
         setTitleTxt("订单详情");
    }

    /**
     * Empty; the order is fetched from setUserVisibleHint instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is refetched every time the tab becomes visible with its view bound, not once.
        if (isVisibleToUser && mProgressLayout != null) {
            // mProgressLayout stays null until the views are bound, so a hint that arrives before
            // then fetches nothing.
            getData();
        }
    }

    public void getData() {
        // Shows loading first, then exactly one of content, empty or net error once the reply or
        // failure arrives.
        mProgressLayout.showLoading();
        mNetManager.getLoanDetail(new CommCallBack<BaseResponse<BillEntity>>() {
            @Override
            public void onSuccess(BaseResponse<BillEntity> response) {
                // A reply with no bill or an empty account list shows the empty state; otherwise
                // only the first account is shown and later ones are ignored.
                BillEntity billEntity = response.obj;
                if (billEntity != null) {
                    List<LoanEntity> list = billEntity.accounts;
                    if (!ListUtils.isEmpty(list)) {
                        mProgressLayout.showContent();
                        mLoanEntity = list.get(0);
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
                // The retry tap starts the same request again, so a failure can be retried any
                // number of times.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProgressLayout.showLoading();
                        getData();
                    }
                });
            }
        });
    }

    private void setData() {
        // The listener reads the mLoanEntity field when tapped, not when set, so the detail dialog
        // shows whichever order was loaded last.
        mPayStv.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                LoanDeatilDialog dialog = new LoanDeatilDialog(mContext,mLoanEntity);
                dialog.show();
            }
        });
        // Repurchase shows totalAmount, credit shows loanMoney and the balance row shows their
        // difference; e.g. 3000 and 2000 show as "3000.0", "2000.0" and "1000.0", because a float
        // converted to a string keeps at least one decimal.
        float totalAmount = mLoanEntity.totalAmount;
        float loanMoney = mLoanEntity.loanMoney;
        mDeviceTv.setText(mLoanEntity.deviceName);
        mDeviceVersionTv.setText(mLoanEntity.versionNumber);
        mRepurchaseTv.setText(totalAmount + "");
        mLeftCreditMoneyTv.setText(loanMoney + "");
        mWeiKuanTv.setText(String.valueOf(totalAmount - loanMoney));
        // Matched by exact Chinese text. A null or unknown status only leaves the status and
        // loan-date rows set.
        String status = mLoanEntity.status;
        mStatusTv.setRightString(status);
        mLoanDate.setRightString(mLoanEntity.loanDate);
        //审核中,租赁中,已赎回,已归还,逾期中,未通过
        switch (String.valueOf(status)) {
            // Under review: orange status, with the action bar and agreement link hidden.
            case "审核中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.orange));
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                break;
            // Leasing: shows the loan and return dates, the agreement link and the action bar.
            case "租赁中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.blue));
                mLoanDate.setVisibility(View.VISIBLE);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mXieyiLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                break;
            // Overdue: red status, title and header, the amount due from pay and the overdue days
            // shown, and the send button disabled.
            case "逾期中":
                mStatusTv.setRightTextColor(ResourceReader.getColor(R.color.red));
                mTitleLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mHeaderLayout.setBackgroundColor(ResourceReader.getColor(R.color.red));
                mBottomLayout.setBackgroundResource(R.drawable.line_top_red);
                mPayStv.setVisibility(View.VISIBLE);
                mReturndate.setVisibility(View.VISIBLE);
                mLoanDate.setVisibility(View.VISIBLE);
                mExpireday.setVisibility(View.VISIBLE);
                mReturndate.setRightString(mLoanEntity.returndateStr);
                mLoanDate.setRightString(mLoanEntity.loanDate);
                mExpireday.setRightString(mLoanEntity.expireday);
                mPayStv.setRightString(String.valueOf(mLoanEntity.pay));
                mSendBt.setEnabled(false);
                break;
            // Rejected: hides the action bar, agreement and device info, and shows the refusal
            // row.
            case "未通过":
                mBottomLayout.setVisibility(View.GONE);
                mXieyiLayout.setVisibility(View.GONE);
                mRefuseStv.setVisibility(View.VISIBLE);
                mInfoLayout.setVisibility(View.GONE);
                break;
            // Redeemed: the return-date and expire-day rows are relabelled to hold the redemption
            // date and amount.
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
                break;
            // Returned: the same two rows are relabelled, and both are filled from reFundDate.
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
                break;
        }
    }

    @OnClick({R.id.pay_bt, R.id.send_bt,R.id.xieyi_tv})
    public void onClick(View v) {
        // Each click gets a fresh Bundle, so extras from one case never carry into another.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.pay_bt:
                // ConfirmPayActivity gets value=false and the contract id; the bank option in
                // showDialog sends the same two extras.
                bundle.putBoolean("value", false);
                // The buttons show only with a loaded order, so mLoanEntity is set by now.
                bundle.putString("ContblId", mLoanEntity.contblId);
                startActivity(ConfirmPayActivity.class, bundle);
                break;
            case R.id.send_bt:
                // Makes no request; it only shows a one-button dialog with the service phone.
                new NormalDialog(mContext).content("请联系客服办理收货事宜" + "\n" + mServerPhone)
                        .isTitleShow(true)
                        .contentGravity(Gravity.CENTER)
                        .btnNum(1)
                        .btnText("知道了")
                       .show();
                break;
            case R.id.xieyi_tv:
                // Opens the agreement at position 0 for this order's loan id.
                bundle.putInt("pos", 0);
                bundle.putString("nowLoanId", mLoanEntity.loanId);
                startActivity(XieYIActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds the sheet only on the first call and keeps it in mDialog; later calls show it again,
     * and its listeners read mLoanEntity at tap time.
     */
    private void showDialog() {
        if (mDialog == null) {
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.dialog_pay, null);
            TextView okBt = view.findViewById(R.id.cancel_tv);
            //银行卡
            view.findViewById(R.id.bank_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option dismisses the sheet before opening its screen; only the bank
                    // option passes the contract id, while the WeChat and Alipay screens get no
                    // extras.
                    mDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("value", false);
                    bundle.putString("ContblId", mLoanEntity.contblId);
                    startActivity(ConfirmPayActivity.class, bundle);
                }
            });
            //微信
            view.findViewById(R.id.wx_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    startActivity(WxPayActivity.class);
                }
            });
            //阿里
            view.findViewById(R.id.alipay_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    startActivity(AlipayActivity.class);
                }
            });
            mDialog = new Dialog(mContext, R.style.comm_dialog);
            // Pinned to the bottom and stretched to the display width through the window
            // attributes, so it opens as a bottom sheet.
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
            mDialog.getWindow().setAttributes(lp);
            // cancel_tv only closes the sheet.
            okBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

}
