package com.misaza.audiocutter.fade.mvp.contract2;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View side of the fade screen; the presenter hands it the path of the finished file.
 */
public interface FadeViewContract extends BaseView {
    void onFadeComplete(String outputPath);
}
