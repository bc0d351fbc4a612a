/*
 * List adapter that binds each AudioModel to a row showing its name, duration and artist, and
 * routes taps on the share icon to the adapter's child-click listener.
 */
package com.misaza.audiocutter.userCenter.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.utils.Audio.AudioModel;

import java.util.List;

public class MyProductAdapter extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public MyProductAdapter(int layoutResId, @Nullable List<AudioModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioModel item) {
        // Placeholder label kept when artist is null or equals the literal "<unknown>"; every
        // other value replaces it.
        String artist = "未知歌手";
        if (item.artist != null && !item.artist.equals("<unknown>")) {
            artist = item.artist;
        }
        // formatDuration receives duration divided by 1000, e.g. 185000 becomes 185.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_time, TimeUtils.formatDuration(item.duration / 1000L))
                .setText(R.id.tv_singer, artist)
                .addOnClickListener(R.id.iv_share);
    }
}
