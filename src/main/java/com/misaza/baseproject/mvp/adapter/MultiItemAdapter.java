/*
 * Multi-type adapter over MultiItemEntity items that also serves as the click listener for views
 * inside its rows, forwarding each click's tag and id to onItemClick. Its convert does nothing, so
 * subclasses bind the rows. Removals or new data that leave the list empty go to
 * AdapterHelpUtil.toggleEmptyStatus with 0.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.misaza.baseproject.mvp.util.AdapterHelpUtil;

import java.util.List;

public class MultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, com.misaza.baseproject.mvp.adapter.BaseViewHolder> implements View.OnClickListener {
	public MultiItemAdapter(List<T> data) {
		super(data);
	}

	@Override
	protected void convert(com.misaza.baseproject.mvp.adapter.BaseViewHolder helper, T item) {

	}

	public int getDataSize() {
		return getData().size();
	}

	protected int getItemPosition(T t) {
		List<T> list = getData();
		return t != null && !list.isEmpty() ? list.indexOf(t) : -1;
	}

	@Override
	public void onClick(View v) {
		// The tag is whatever the binding code stored on the view, and is null if none was set.
		onItemClick(v.getTag(), v.getId());
	}

	public void onItemClick(Object tag, int id) {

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
			// Tests the argument rather than getData(), so both a null list and an empty list
			// reach the helper.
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
