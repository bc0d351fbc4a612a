/*
 * Wraps an empty-state view and fills it in by looking up fixed child ids inside it; both setters
 * assume the view contains a TextView tv_empty_desc and an ImageView iv_empty_logo.
 */
package com.misaza.baseproject.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.degal.baseproject.R;

public class AdapterEmpty {
	public View empty;

	public AdapterEmpty(View empty) {
		this.empty = empty;
	}


	public void setEmptyDesc(String desc) {
		((TextView) empty.findViewById(R.id.tv_empty_desc)).setText(desc);
	}

	public void setEmptyLogo(@DrawableRes int resourceId) {
		((ImageView) empty.findViewById(R.id.iv_empty_logo)).setImageResource(resourceId);
	}
}
