/*
 * Binds the home screen's sectioned grid. Each SectionModel is either a header row, filled by
 * convertHead with its header text, or an item row, filled by convert from the wrapped MainItem's
 * title, icon and card color. The list comes from MainPresenter.buildSectionList, and clicks are
 * handled in MainActivity.
 */
package com.misaza.audiocutter.main.mvp.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.main.mvp.model.MainItem;
import com.misaza.audiocutter.main.mvp.model.SectionModel;

import java.util.List;

public class MainAdapter extends BaseSectionQuickAdapter<SectionModel, BaseViewHolder> {

    public MainAdapter(int layoutResId, int sectionHeadResId, List<SectionModel> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionModel item) {
        // Only item rows reach convert, so t holds the MainItem here; header rows carry none.
        MainItem mainItem = item.t;
        helper.setText(R.id.tv_volume, mainItem.title)
                .setImageResource(R.id.iv_volume, mainItem.iconResId);
        CardView cardIcon = helper.getView(R.id.card_icon);
        //硬件加速兼容
        helper.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        cardIcon.setCardBackgroundColor(mainItem.backgroundColor);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionModel item) {
        helper.setText(R.id.tv_header_name, item.header);
    }
}
