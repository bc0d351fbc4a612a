/*
 * Stand-in for MVPArms (com.jess.arms): the presenter a screen holds and destroys with it.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
