/*
 * Lets the presenter tell the view whether to show a splash ad, and which one.
 */
package com.misaza.audiocutter.splash.contract;

import com.misaza.adlib.gdt.model.ADModel;
import com.misaza.baseproject.mvp.view.BaseView;

public interface SplashViewContract extends BaseView {

    void showAd(Boolean show, ADModel adModel);
}
