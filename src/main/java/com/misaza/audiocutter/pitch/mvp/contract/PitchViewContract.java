/*
 * The pitch screen's view type; it adds no members beyond those of BaseView.
 */
package com.misaza.audiocutter.pitch.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

public interface PitchViewContract extends BaseView {
}
