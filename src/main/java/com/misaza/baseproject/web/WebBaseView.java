package com.misaza.baseproject.web;

import android.app.Activity;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * A web page screen, told the outcome of the permissions its page asks for.
 */
public interface WebBaseView extends BaseView {
    Activity getActivity();

    void cameraPemission(String tipTitle, String tipContent);

    void cameraError(String message);

    void showNoPermissonDialog(String title, String content);

    void locationPemission();

    void locationError(String message);
}
