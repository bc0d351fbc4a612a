package com.misaza.audiocutter.main.mvp.contract;

/**
 * Contract for the main screen's model side; it declares no members of its own beyond what it
 * extends.
 */
public interface MainModelContract extends com.jess.arms.mvp.IModel {
}
