/*
 * Adapter for a plain list of strings: each item's text is written into the tv_note_text view of
 * the row layout passed to the constructor, with no click wiring.
 */
package com.misaza.audiocutter.userCenter.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;

import java.util.List;

public class UserCenterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserCenterAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_note_text, item);
    }

}
