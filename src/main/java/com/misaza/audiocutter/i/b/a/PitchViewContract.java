package com.misaza.audiocutter.i.b.a;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * Contract for the pitch screen's view; adds nothing to BaseView.
 */
public interface PitchViewContract extends BaseView {
}
