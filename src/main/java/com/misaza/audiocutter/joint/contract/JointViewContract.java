package com.misaza.audiocutter.joint.contract;

import com.misaza.baseproject.mvp.view.BaseRefreshView;

/**
 * View layer contract of the joint screen.
 */
public interface JointViewContract extends BaseRefreshView {
    /**
     * Reports whether the joint operation succeeded.
     */
    void setRefreshing(boolean success);

    void showText(String msg);
}
