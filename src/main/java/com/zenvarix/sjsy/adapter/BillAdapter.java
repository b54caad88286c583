/*
 * Binds one loan to one row of the repayment list. It fills the return date, an amount formatted
 * from pay, and a line that combines the applied amount with the loan length. It also shows a
 * status whose wording and colour depend on the status string: four known values get fixed
 * colours, and any other value is shown as it stands in green.
 */
package com.zenvarix.sjsy.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * 应还款适配器
 */
public class BillAdapter extends BaseAdapter<LoanEntity> {

    public BillAdapter() {
        // Passes the row layout to the base adapter, so callers create the adapter without
        // arguments.
        super(R.layout.adapter_bill);
    }

    /**
     * Rows are recycled, so every status sets both the text and the colour of the status view.
     */
    @Override protected void convert(ViewHolder holder, LoanEntity item, int position) {
        holder.setText(R.id.repay_data_tv, item.returndate)
                .setText(R.id.loan_money_tv, ResourceReader.getString(R.string.format_yinghuan, item.pay))
                .setText(R.id.money_data_tv, ResourceReader.getString(R.string.format_yinghuan_data, item.loanApplyMoney, item.loanlong));
        TextView status_tv = holder.getView(R.id.status_tv);
        String status = item.status;
        // TextUtils.equals tolerates a null status, which shows as an empty status.
        if (TextUtils.equals(status, "剩余欠款")) {
            // A 剩余欠款 status is relabelled 待还款 in blue. 审核中 keeps the same text, and the other
            // branches show the server's text unchanged.
            status_tv.setText("待还款");
            status_tv.setTextColor(ResourceReader.getColor(R.color.blue));
        } else if (TextUtils.equals(status, "逾期中")) {
            status_tv.setTextColor(ResourceReader.getColor(R.color.red));
            status_tv.setText(status);
        } else if (TextUtils.equals(status, "未通过")) {
            status_tv.setTextColor(ResourceReader.getColor(R.color.black));
            status_tv.setText(status);
        } else if (TextUtils.equals(status, "审核中")) {
            status_tv.setText("审核中");
            status_tv.setTextColor(ResourceReader.getColor(R.color.orange));
        } else {
            status_tv.setText(status);
            status_tv.setTextColor(ResourceReader.getColor(R.color.green));
        }
    }
}
