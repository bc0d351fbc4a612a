/*
 * Stand-in for MVPArms (com.jess.arms): the model of a screen.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
