/*
 * View side of the fade screen, which adds one method for showing text.
 */
package com.misaza.audiocutter.fade.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

public interface FadeViewContract extends BaseView {

    void showText(String text);

}
