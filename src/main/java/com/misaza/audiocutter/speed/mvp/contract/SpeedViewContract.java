package com.misaza.audiocutter.speed.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for the speed screen; only adds a way to display the output path.
 */
public interface SpeedViewContract extends BaseView {
    /**
     * 显示输出目录
     */
    void showOutputPath(String path);

}
