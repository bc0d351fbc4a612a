package com.misaza.audiocutter.denoise.mvp.contract;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for the denoise screen, adding only the three calls below.
 */
public interface DeNoiseViewContract extends BaseView {

	void onDenoiseComplete(String outputPath);

	void showNoPermissonDialog(String title, String message);

	/**
	 * Exposes the host activity to callers that need an Activity.
	 */
	Activity getActivity();
}
