/*
 * Binds one loan to a row of the loan record list. It shows the application date, the device name,
 * the loan length with a 天 suffix, and a status. The status wording and colour follow the same
 * five branches as the repayment list.
 */
package com.zenvarix.sjsy.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.LoanEntity;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zhy.adapter.abslistview.ViewHolder;

public class RecordAdapter extends BaseAdapter<LoanEntity> {
    public RecordAdapter() {
        // Uses its own row layout, whose refuse_reason_tv view receives the loan length in
        // convert.
        super(R.layout.adapter_loan_record);
    }

    @Override protected void convert(ViewHolder holder, LoanEntity item, int position) {
        holder.setText(R.id.repay_data_tv, item.loanApplyDate)
                .setText(R.id.money_data_tv, item.deviceName);
        TextView status_tv = holder.getView(R.id.status_tv);
        TextView refuse_tv = holder.getView(R.id.refuse_reason_tv);
        String status = item.status;
        // String concatenation turns a loanlong of 30 into 30天.
        refuse_tv.setText(item.loanlong + "天");
        // The raw status is set first. Each branch below then sets the same or a relabelled text
        // and always sets a colour.
        status_tv.setText(status);
        // Unlike BillAdapter, the final else gives every other status green, so a recycled row
        // never keeps an old colour; a null status shows as an empty status.
        if (TextUtils.equals(status, "剩余欠款")) {
            status_tv.setText("待还款");
            status_tv.setTextColor(ResourceReader.getColor(R.color.blue));
        } else if (TextUtils.equals(status, "逾期中")) {
            status_tv.setTextColor(ResourceReader.getColor(R.color.red));
            status_tv.setText("逾期中");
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
