package com.misaza.audiocutter.denoise.mvp.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View side of the permission flow, adding only the three calls below.
 */
public interface PermissionView extends BaseView {

	void showPermissionTip(String content);

	void showNoPermissonDialog(String title, String message);

	/**
	 * Exposes the host activity to callers that need an Activity.
	 */
	Activity getActivity();
}
