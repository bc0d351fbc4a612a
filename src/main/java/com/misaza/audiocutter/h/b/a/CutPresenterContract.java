package com.misaza.audiocutter.h.b.a;

/**
 * Contract for the cut screen's model side; it declares no members of its own beyond what it
 * extends.
 */
public interface CutPresenterContract extends com.jess.arms.mvp.IModel {
}
