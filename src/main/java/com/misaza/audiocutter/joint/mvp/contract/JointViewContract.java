package com.misaza.audiocutter.joint.mvp.contract;

import com.misaza.baseproject.mvp.view.BaseView;

/**
 * View contract for the joint screen; only adds a way to display the output path.
 */
public interface JointViewContract extends BaseView {
    /**
     * 显示输出目录
     */
    void showOutputPath(String path);

}
