/*
 * Declares the model call that emits the list of ad configurations for the splash screen.
 */
package com.misaza.audiocutter.splash.contract;

import com.misaza.adlib.gdt.model.ADModel;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface SplashModelContract extends IModel {
    Observable<List<ADModel>> loadAds();
}
