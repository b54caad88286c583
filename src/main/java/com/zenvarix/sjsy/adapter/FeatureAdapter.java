/*
 * Fills each adapter_feature row with a PhotoEntity's name and a picture that ImageManager fetches
 * from photoUrl.
 */
package com.zenvarix.sjsy.adapter;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.data.PhotoEntity;
import com.zenvarix.sjsy.manager.ImageManager;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The platform's promises on the home tab: picture and name.
 */
public class FeatureAdapter extends BaseAdapter<PhotoEntity> {

    public FeatureAdapter(List<PhotoEntity> list) {
        super(R.layout.adapter_feature, list);
    }

    @Override
    protected void convert(ViewHolder holder, PhotoEntity item, int position) {
        holder.setText(R.id.name_tv, item.photoName);
        // showImage returns at once and sets the picture only when the download finishes.
        ImageManager.showImage(item.photoUrl, holder.getView(R.id.photo_iv));
    }
}
