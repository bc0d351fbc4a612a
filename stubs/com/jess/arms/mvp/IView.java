/*
 * Stand-in for MVPArms (com.jess.arms): the view of a screen, as its presenter sees it.
 */
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void killMyself() {
    }
}
