/*
 * Shows a lease-back offer and starts the loan flow for one device. initData reads the device name
 * and option from the intent. loadData fills the credit, total and balance texts and gives the fee
 * options to the spinner. A spinner selection keeps that option's term and product id. Tapping
 * loan_bt checks the agreement box and login, fetches and caches the auth list, asks
 * checkOnlineIdentify and then the loan-status check, and only then fills mRequest and opens
 * LoanStepOneActivity. The two agreement texts open ContractActivity with a contract type and
 * title.
 */
package com.zenvarix.sjsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.adapter.LoanSpinerAdapter;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.data.LoanFeeListBean;
import com.zenvarix.sjsy.data.LoanProductEntity;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.ContractRequest;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.utils.GsonUtils;
import com.zenvarix.sjsy.utils.ToastUtils;
import com.zenvarix.sjsy.utils.UserUtils;
import com.zenvarix.sjsy.view.ProgressLayout;

import java.util.List;

/**
 * 回租
 */
public class LoanActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.leftCreditMoneyTv)
    TextView mLeftCreditMoneyTv;
    @BindView(R.id.agreen_cb)
    CheckBox mAgreenCb;
    @BindView(R.id.loan_bt)
    Button mLoanBt;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.device_version_tv)
    TextView mDeviceVersionTv;
    @BindView(R.id.RepurchaseTv)
    TextView mRepurchaseTv;
    @BindView(R.id.loan_sp)
    Spinner mLoanSp;
    @BindView(R.id.dead_day_tv)
    TextView mDeadDayTv;
    @BindView(R.id.real_money_tv)
    TextView mRealMoneyTv;
    @BindView(R.id.agree_tv)
    TextView mAgreeTv;
    /**
     * Taken from leftCreditMoney in loadData; shown on screen, used for the loan-status check and
     * sent as loanMoney.
     */
    private float mCreditMoney;
    @BindView(R.id.wei_kuan_tv)
    TextView mWeiKuanTv;
    /**
     * Repurchase total from loadData; the balance shown is this minus mCreditMoney.
     */
    private float mTotalAmount;

    /**
     * Device name and option from the launching intent, passed on unchanged in the request.
     */
    private String mDevicesName,mDevicesDetail;
    /**
     * Created once in initData and refilled each time the status check passes, so a later tap
     * overwrites the earlier values.
     */
    private LoanRequest mRequest;
    /**
     * Set only by a spinner selection, so it stays null until the spinner reports one.
     */
    private String mLoanlong;
    private String mProductId;
    private LoanSpinerAdapter mSpinerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan;
    }

    @Override
    protected void initData() {
        mRequest = new LoanRequest();
        Intent intent = getIntent();
        mDevicesName = intent.getStringExtra("device_name");
        mDevicesDetail = intent.getStringExtra("option");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setTitleTxt("回租确认");
        mDeviceTv.setText(mDevicesName);
        mSpinerAdapter = new LoanSpinerAdapter();
        mLoanSp.setAdapter(mSpinerAdapter);
        mLoanSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds LoanFeeListBean items from loanFeeList, so the item at the
                // selected position is cast back to that type.
                LoanFeeListBean bean = (LoanFeeListBean) parent.getAdapter().getItem(position);
                // Shows the option's feeAll and getMoney with a yuan suffix; loanDay and productId
                // are kept for the request.
                mDeadDayTv.setText(bean.feeAll + "元");
                mRealMoneyTv.setText(bean.getMoney + "元");
                mLoanlong = bean.loanDay;
                mProductId = bean.productId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void loadData() {
        mProgressLayout.showLoading();
        mApiService.getLoanProduct().enqueue(new CommCallBack<LoanProductEntity>() {
            @Override
            public void onSuccess(LoanProductEntity result) {
                // A null or unsuccessful reply shows the empty state and leaves every amount and
                // the spinner list unchanged.
                if (result == null || !result.success) {
                    mProgressLayout.showNone();
                    return;
                }
                mProgressLayout.showContent();
                mCreditMoney=result.leftCreditMoney;
                mTotalAmount=result.totalAmount;
                mLeftCreditMoneyTv.setText(String.valueOf(mCreditMoney));
                mRepurchaseTv.setText(String.valueOf(mTotalAmount));
                // The balance is total minus credit as a float; a total of 3000 and a credit of
                // 2000 display as "1000.0".
                mWeiKuanTv.setText(String.valueOf(mTotalAmount-mCreditMoney));
                mSpinerAdapter.setList(result.loanFeeList);
            }

            @Override
            public void onException() {
                // On a network failure the error view's retry action runs loadData again, which
                // shows loading first.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.loan_bt, R.id.agree_tv, R.id.zu_tv})
    public void onClick(View view) {
        // One Bundle is made per tap, but only the two agreement branches fill and use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.loan_bt:
                handLoan();
                break;
            case R.id.agree_tv:
                // Each agreement text opens ContractActivity with its own contract type code and
                // title; the code decides which contract is shown.
                bundle.putSerializable("obj",new ContractRequest("LOAN_CREDIT","-1"));
                bundle.putString("title", "回购协议");
                startActivity(ContractActivity.class,bundle);
                break;
            case R.id.zu_tv:
                bundle.putSerializable("obj",new ContractRequest("LOAN_ZULIN","-1"));
                bundle.putString("title", "租赁协议");
                startActivity(ContractActivity.class,bundle);
                break;
        }
    }

    /**
     * Gates run in order: agreement box, then login, then auth list, then checkOnlineIdentify,
     * then checkLoanStatus. Failing any one stops the flow before LoanStepOneActivity.
     */
    private void handLoan() {
        if (checkAgree()) {
            // A user who is not logged in goes to the login screen, and the flow does not resume
            // on its own.
            if (UserUtils.isLogin()) {
                showLoading();
                mNetManager.getAuthList(new CommCallBack<BaseResponse<List<IdentifyEntity>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<IdentifyEntity>> result) {
                        hideLoading();
                        List<IdentifyEntity> identifyEntity = result.obj;
                        if (identifyEntity != null) {
                            // The auth list is cached as JSON under "identify" before
                            // checkOnlineIdentify decides whether to go on.
                            SPUtils.getInstance().put("identify", GsonUtils.toString(identifyEntity));
                            if (checkOnlineIdentify(identifyEntity)) {
                                // The server checks the credit amount first; the request is built
                                // only on a success reply, and otherwise the server's message is
                                // shown.
                                mNetManager.checkLoanStatus(mCreditMoney, new CommCallBack<BaseResponse>() {
                                    @Override
                                    public void onSuccess(BaseResponse result) {
                                        hideLoading();
                                        if (result.success) {
                                            // Floats become text by concatenation, so a credit of
                                            // 2000 is sent as "2000.0".
                                            mRequest.loanMoney = mCreditMoney + "";
                                            mRequest.loanlong = mLoanlong;
                                            mRequest.productId = mProductId;
                                            mRequest.totalAmount = mTotalAmount+"";
                                            mRequest.deviceName=mDevicesName;
                                            mRequest.deviceDetail=mDevicesDetail;
                                            Bundle bundle = new Bundle();
                                            // The whole request object goes to the next step under
                                            // "value".
                                            bundle.putSerializable("value", mRequest);
                                            startActivity(LoanStepOneActivity.class, bundle);
                                        } else {
                                            ToastUtils.showToast(result.msg);
                                        }
                                    }

                                    @Override
                                    public void onException() {
                                        hideLoading();
                                    }
                                });
                            }
                        } else {
                            // A reply with no auth list shows the generic network error toast.
                            ToastUtils.showNetErr();
                        }
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });

            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * When the box is unchecked the err_agree message is shown, and the caller stops.
     */
    private boolean checkAgree() {
        if (mAgreenCb.isChecked()) return true;
        ToastUtils.showToast(R.string.err_agree);
        return false;
    }


}
