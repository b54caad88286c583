/*
 * Shows the LoanRequest received from LoanActivity under the extra "value" and, on submit, posts
 * its fields through saveLoan. While the request runs, a loading indicator is shown. On success
 * the screen opens OrderActivity and closes itself. On failure it stays open with a message.
 */
package com.zenvarix.sjsy.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity;
import com.zenvarix.sjsy.base.BaseResponse;
import com.zenvarix.sjsy.net.callback.CommCallBack;
import com.zenvarix.sjsy.net.request.LoanRequest;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.ToastUtils;

/**
 * Shows the lease-back request of LoanActivity (extra "value") and submits it; the new order
 * opens once the backend has taken it.
 */
public class LoanStepOneActivity extends BaseActivity {

    @BindView(R.id.device_tv)
    TextView mDeviceTv;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.term_tv)
    TextView mTermTv;
    @BindView(R.id.total_tv)
    TextView mTotalTv;

    /**
     * Read in initData and used both for display and as the body of saveLoan.
     */
    private LoanRequest mRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_step_one;
    }

    @Override
    protected void initData() {
        // The extra must hold a LoanRequest, or this cast throws.
        mRequest = (LoanRequest) getIntent().getSerializableExtra("value");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("确认申请");
        // initView reads mRequest, so it relies on initData having run first.
        mDeviceTv.setText(mRequest.deviceName);
        // Each line is a format string from resources filled with one request value.
        mMoneyTv.setText(ResourceReader.getString(R.string.step_money, mRequest.loanMoney));
        mTermTv.setText(ResourceReader.getString(R.string.step_term, mRequest.loanlong));
        mTotalTv.setText(ResourceReader.getString(R.string.step_total, mRequest.totalAmount));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.submit_bt)
    public void submit() {
        showLoading();
        // getFieldMap turns the request into the form fields of the call, and enqueue sends it
        // asynchronously.
        mApiService.saveLoan(mRequest.getFieldMap(mRequest)).enqueue(new CommCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                hideLoading();
                // On success OrderActivity opens and this screen finishes, so Back does not return
                // to an already submitted request.
                if (result.success) {
                    startActivity(OrderActivity.class);
                    finish();
                } else {
                    // A rejected request keeps the screen open, so the user can submit again.
                    ToastUtils.showToast(result.msg);
                }
            }

            @Override
            public void onException() {
                // The loading indicator is hidden in every outcome before any message is shown.
                hideLoading();
                ToastUtils.showNetErr();
            }
        });
    }
}
