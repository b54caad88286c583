/*
 * Fills each adapter_hot_phone row from a PhoneEntity: the name as it is, the price through
 * format_price, and a picture downloaded by ImageManager.
 */
package com.zenvarix.sjsy.adapter;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.PhoneEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zenvarix.sjsy.utils.ResourceReader;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The hot phones on the home tab: picture, name and price.
 */
public class HotPhoneAdapter extends BaseAdapter<PhoneEntity> {

    public HotPhoneAdapter(List<PhoneEntity> list) {
        super(R.layout.adapter_hot_phone, list);
    }

    @Override
    protected void convert(ViewHolder holder, PhoneEntity item, int position) {
        // phonePrice goes into the format as a string argument, so the format string decides how
        // the price reads.
        holder.setText(R.id.name_tv, item.phoneName)
                .setText(R.id.price_tv, ResourceReader.getString(R.string.format_price, item.phonePrice));
        ImageManager.showImage(item.phoneUrl, holder.getView(R.id.photo_iv));
    }
}
