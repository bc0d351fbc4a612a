/*
 * Draws each format choice as one grid cell. convert paints the label's background and text colour
 * from the item's selected flag and shows the enum constant's name, so a cell's look changes only
 * when the list is redrawn after selected changes.
 */
package com.misaza.audiocutter.formatter.mvp.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.formatter.mvp.model.FormatItem;

import java.util.List;

public class FormatterAdapter extends BaseQuickAdapter<FormatItem, BaseViewHolder> {

    public FormatterAdapter(int layoutResId, @Nullable List<FormatItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormatItem item) {

        TextView tv = helper.getView(R.id.tv_format);

        // Both branches set the background and the colour because recycled row views keep the
        // styling of the item they showed before.
        if (item.selected) {
            helper.setBackgroundRes(R.id.tv_format, R.drawable.corner_select_bg);
            helper.setTextColor(R.id.tv_format, Color.parseColor("#FFFFFFFF"));
        } else {
            helper.setBackgroundRes(R.id.tv_format, R.drawable.corner_unselect_bg);
            helper.setTextColor(R.id.tv_format, Color.parseColor("#FF333333"));
        }

        helper.setText(R.id.tv_format, item.format.name());
    }
}
