package com.misaza.audiocutter.completion.mvp.contract;

/**
 * Marker type for the completion model; it adds nothing to the interface it extends.
 */
public interface CompleteMvpView extends com.jess.arms.mvp.IModel {
}
