/*
 * Drag-enabled counterpart of BaseAdapter, built on BaseItemDraggableAdapter. It has the same size
 * and position helpers, and the same hand-off to AdapterHelpUtil when remove or setNewData leaves
 * the list empty.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.misaza.baseproject.mvp.util.AdapterHelpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: adapter基类
 */
public abstract class BaseDragAdapter<T> extends BaseItemDraggableAdapter<T, BaseViewHolder> {
	public BaseDragAdapter(int layoutResId) {
		// Starts from an empty ArrayList, so getDataSize returns 0 before any data arrives.
		super(layoutResId, new ArrayList<T>());
	}

	public int getDataSize() {
		return getData().size();
	}

	protected int getItemPosition(T t) {
		List<T> list = getData();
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
			// Runs only when a subclass returns true from isMHeadAndEmptyEnable; it reads the
			// height of the bound RecyclerView, so the adapter must already be bound.
			AdapterHelpUtil.resizeAdapterEmptyView(this, getRecyclerView().getHeight());
		}
	}

	//子类重写
	public boolean isMHeadAndEmptyEnable() {
		return false;
	}
}
