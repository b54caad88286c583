/*
 * Shows each IdentifyEntity's name and turns its success string into one of three state labels and
 * colours. The checks run in order: identified in green, then identifying in orange, and otherwise
 * not identified in gray.
 */
package com.zenvarix.sjsy.adapter;

import android.widget.TextView;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.IdentifyEntity;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zenvarix.sjsy.utils.StringUtils;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * Each identify item's name and state.
 */
public class IdentifyAdapter extends BaseAdapter<IdentifyEntity> {

    /**
     * Starts with no rows; setList supplies them.
     */
    public IdentifyAdapter() {
        super(R.layout.adapter_identify);
    }

    @Override
    protected void convert(ViewHolder holder, IdentifyEntity item, int position) {
        holder.setText(R.id.name_tv, item.name);
        TextView stateTv = holder.getView(R.id.state_tv);
        // A value that passes neither check falls through to the gray not-identified state.
        if (StringUtils.isSuccess(item.success)) {
            stateTv.setText(R.string.state_identified);
            stateTv.setTextColor(ResourceReader.getColor(R.color.green));
        } else if (StringUtils.isWating(item.success)) {
            stateTv.setText(R.string.state_identifying);
            stateTv.setTextColor(ResourceReader.getColor(R.color.orange));
        } else {
            stateTv.setText(R.string.state_not_identified);
            stateTv.setTextColor(ResourceReader.getColor(R.color.gray));
        }
    }
}
