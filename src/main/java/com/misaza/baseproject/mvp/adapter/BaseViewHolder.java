/*
 * Holder type shared by every adapter in this package, adding one constant to the library holder.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
	public static final int CLICK_DURATION = 1;

	public BaseViewHolder(View itemView) {
		super(itemView);
	}
}
