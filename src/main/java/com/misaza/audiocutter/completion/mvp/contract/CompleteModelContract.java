package com.misaza.audiocutter.completion.mvp.contract;

/**
 * Marker contract for the completion model; it adds nothing to the interface it extends.
 */
public interface CompleteModelContract extends com.jess.arms.mvp.IModel {
}
