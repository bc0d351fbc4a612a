/*
 * Feeds the main screen's banner: each BannerItem becomes one slide whose image is set from its
 * drawable resource id, while the item's type field is read only by the banner click listener in
 * MainActivity.
 */
package com.misaza.audiocutter.main.mvp.adapter;

import com.misaza.audiocutter.main.mvp.model.BannerItem;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MainBannerAdapter extends BannerImageAdapter<BannerItem> {

    /**
     * 有数据
     */
    public MainBannerAdapter(List<BannerItem> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
        holder.imageView.setImageResource(data.imageResId);
    }
}
