/*
 * Lists lease terms, one row per LoanFeeListBean, and shows only its loanDay through the
 * format_days string.
 */
package com.zenvarix.sjsy.adapter;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanFeeListBean;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * The lease terms, one row a term.
 */
public class LoanSpinerAdapter extends BaseAdapter<LoanFeeListBean> {

    public LoanSpinerAdapter() {
        super(R.layout.adapter_loan_spiner);
    }

    @Override
    protected void convert(ViewHolder holder, LoanFeeListBean item, int position) {
        // The bean's other fields do not appear in the row.
        holder.setText(R.id.term_tv, ResourceReader.getString(R.string.format_days, item.loanDay));
    }
}
