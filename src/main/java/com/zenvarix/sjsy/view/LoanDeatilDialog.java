/*
 * Shows one loan record's figures as labelled rows in a rounded dialog. onCreateView inflates the
 * layout and caches each row view, setUiBeforShow makes the cancel text close the dialog, and show
 * fills the rows from the entity given to the constructor.
 */
package com.zenvarix.sjsy.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanEntity;

public class LoanDeatilDialog extends BaseDialog<LoanDeatilDialog>{
    SuperTextView mLoanMoney;
    SuperTextView mFeeAll;
    SuperTextView mLoanDate;
    SuperTextView mReturndateStr;
    SuperTextView mExpireday;
    SuperTextView mOverDueMoney;
    SuperTextView mPay;
    TextView mCancelBt;
    private LoanEntity item;
    public LoanDeatilDialog(Context context, LoanEntity item) {
        super(context);
        this.item = item;
    }

    @Override
    public View onCreateView() {
        // Dialog width is 85% of the screen width.
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_loan_detail, null);
        // White background with corners rounded by 10dp.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(10)));
        mLoanMoney = inflate.findViewById(R.id.loanMoney);
        mFeeAll = inflate.findViewById(R.id.feeAll);
        mLoanDate = inflate.findViewById(R.id.loanDate);
        mReturndateStr = inflate.findViewById(R.id.returndateStr);
        mExpireday = inflate.findViewById(R.id.expireday);
        mOverDueMoney = inflate.findViewById(R.id.overDueMoney);
        mPay = inflate.findViewById(R.id.pay);
        mCancelBt = inflate.findViewById(R.id.cancel_bt);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The row fields are bound in onCreateView, so they are filled only after super.show has
        // built the view.
        super.show();
        // Money amounts get the 元 suffix, so a loanMoney of 1000 shows as "1000元"; the day count
        // gets 天 and dates are shown unchanged.
        mLoanMoney.setRightString(item.loanMoney+"元");
        mFeeAll.setRightString(item.feeAll+"元");
        mLoanDate.setRightString(item.loanDate);
        mReturndateStr.setRightString(item.returndateStr);
        mExpireday.setRightString(item.expireday+"天");
        mOverDueMoney.setRightString(item.overDueMoney+"元");
        mPay.setRightString(item.pay+"元");
    }

}
