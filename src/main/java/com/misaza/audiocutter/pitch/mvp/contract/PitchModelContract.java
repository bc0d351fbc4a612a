/*
 * The pitch model's type; it declares nothing beyond what IModel already has.
 */
package com.misaza.audiocutter.pitch.mvp.contract;

public interface PitchModelContract extends com.jess.arms.mvp.IModel {

}
