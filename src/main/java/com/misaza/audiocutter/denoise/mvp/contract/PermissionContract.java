package com.misaza.audiocutter.denoise.mvp.contract;

import com.jess.arms.mvp.a_2;

/**
 * Marker contract with no members of its own; it only extends a_2.
 */
public interface PermissionContract extends a_2 {

}
