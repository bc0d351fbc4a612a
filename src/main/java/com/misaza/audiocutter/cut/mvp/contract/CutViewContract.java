/*
 * View contract for the cut screen, adding one callback, onCutSuccess, that takes a path string.
 */
package com.misaza.audiocutter.cut.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

public interface CutViewContract extends BaseView {

    void onCutSuccess(String path);
}
