/*
 * Base single-layout list adapter on BaseQuickAdapter that adds size and position helpers. When a
 * removal or new data leaves the list empty, it passes itself and 0 to
 * AdapterHelpUtil.toggleEmptyStatus.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.baseproject.mvp.util.AdapterHelpUtil;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
	public BaseAdapter(int layoutResId) {
		super(layoutResId);
	}

	public int getDataSize() {
		return getData().size();
	}

	protected int getItemPosition(T t) {
		List<T> list = getData();
		// Returns -1 for a null item or an empty list, else the first equals() match; for data [a,
		// b, a], item a gives 0.
		return t != null && !list.isEmpty() ? list.indexOf(t) : -1;
	}

	@Override
	public void remove(int position) {
		super.remove(position);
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
			AdapterHelpUtil.resizeAdapterEmptyView(this, getRecyclerView().getHeight());
		}
	}

	//子类重写
	public boolean isMHeadAndEmptyEnable() {
		return false;
	}
}
