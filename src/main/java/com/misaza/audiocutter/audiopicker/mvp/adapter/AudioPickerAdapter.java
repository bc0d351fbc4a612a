/*
 * Binds each AudioModel row of the picker list into the item layout: name, duration, artist and a
 * selection marker. BaseQuickAdapter calls convert once per shown row, so the marker follows
 * item.isSelected, which callers flip before notifying the adapter.
 */
package com.misaza.audiocutter.audiopicker.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.TimeUtils;
import com.misaza.audiocutter.utils.Audio.AudioModel;

import java.util.List;

public class AudioPickerAdapter extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public AudioPickerAdapter(int layoutResId, @Nullable List<AudioModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioModel item) {

        String artist = item.artist;
        // A missing artist or the literal "<unknown>" value is shown as a fixed Chinese fallback
        // label instead.
        if (artist == null || artist.equals("<unknown>")) {
            artist = "未知歌手";
        }else {
            artist = item.artist;
        }

        helper.setText(R.id.name, item.name);
        // Duration is divided by 1000 with integer division before formatting, so it is read as
        // milliseconds: 185999 becomes 185 for TimeUtils.formatDuration.
        helper.setText(R.id.duration, TimeUtils.formatDuration(item.duration / 1000L));
        helper.setText(R.id.singer, artist);
        helper.setVisible(R.id.state, item.isSelected);
    }
}
