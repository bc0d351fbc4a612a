/*
 * Connects an AudioPickerActivity's title text, back icon, tab strip and pager to views found
 * inside a source view, and later detaches them. The constructor fills the four fields and unbind
 * clears them, so unbind must follow construction and may run only once.
 */
package com.misaza.audiocutter.audiopicker.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.misaza.audiocutter.R;
import com.misaza.baseproject.view.ExceptionViewPagerFixed;

public class AudioPickerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as released.
   */
  private AudioPickerActivity target;

  @UiThread
  public AudioPickerActivity_ViewBinding(AudioPickerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, and the
    // exception message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackButton'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ExceptionViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPickerActivity target = this.target;
    // A second unbind call ends here and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBackButton = null;
    target.mTab = null;
    target.mViewpager = null;
  }
}
