package com.misaza.audiocutter.formatter.mvp.contract;

import com.jess.arms.mvp.a_2;

/**
 * Model contract for formatter; it adds nothing to the base model type.
 */
public interface FormatterModelContract extends a_2 {

}
