/*
 * Marker model contract for the product screen, declaring no methods of its own.
 */
package com.misaza.audiocutter.feedback.contract;

public interface ProductModel extends com.jess.arms.mvp.IModel {}
