/*
 * Sectioned adapter over SectionEntity items, built from an item layout, a header layout and the
 * data, that also acts as the click listener for views in its rows. Both convertHead and convert
 * are empty, so subclasses fill in headers and items. Clicks reach onItemClick with the view's tag
 * and id.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.misaza.baseproject.mvp.util.AdapterHelpUtil;

import java.util.List;

public class SectionAdapter<T extends SectionEntity> extends BaseSectionQuickAdapter<T, com.misaza.baseproject.mvp.adapter.BaseViewHolder> implements View.OnClickListener {

	public SectionAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, T item) {

	}

	@Override
	protected void convert(BaseViewHolder helper, T item) {

	}

	public int getDataSize() {
		return getData().size();
	}

	protected int getItemPosition(T t) {
		List<T> list = getData();
		// indexOf compares with equals, so the first equal entry wins, and a missing item also
		// gives -1.
		return t != null && !list.isEmpty() ? list.indexOf(t) : -1;
	}

	@Override
	public void onClick(View v) {
		onItemClick(v.getTag(), v.getId());
	}

	public void onItemClick(Object tag, int id) {

	}

	@Override
	public void remove(int position) {
		super.remove(position);
		// Checked after super.remove, so the size already reflects the removal; removing the only
		// entry gives 0 and triggers the helper.
		if (getDataSize() == 0) {
			AdapterHelpUtil.toggleEmptyStatus(this, 0);
		}
	}

	@Override
	public void setNewData(@Nullable List<T> data) {
		super.setNewData(data);
		if (data == null || data.isEmpty()) {
			AdapterHelpUtil.toggleEmptyStatus(this, 0);
		}
	}

	@Override
	public void setEmptyView(View emptyView) {
		super.setEmptyView(emptyView);
		if (isMHeadAndEmptyEnable()) {
			// Resizes the empty view only when a subclass returns true from isMHeadAndEmptyEnable,
			// using the bound RecyclerView's current height.
			AdapterHelpUtil.resizeAdapterEmptyView(this, getRecyclerView().getHeight());
		}
	}

	//子类重写
	public boolean isMHeadAndEmptyEnable() {
		return false;
	}
}
