/*
 * Binds the ten annotated view fields of PitchActivity to views found by id in a source view, and
 * clears them again on unbind. Each lookup is required: a missing id or a view of the wrong type
 * makes the constructor throw, with the field named in the message. unbind nulls the target before
 * the fields, so a second call throws IllegalStateException instead of running twice.
 */
package com.misaza.audiocutter.pitch.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

/**
 * 变速变调
 *
 */
public class PitchActivity_ViewBinding implements Unbinder {
  private PitchActivity target;

  /**
   * Must run on the UI thread after the layout is in place, since every lookup searches source.
   */
  @UiThread
  public PitchActivity_ViewBinding(PitchActivity target, View source) {
    this.target = target;

    target.toolbarLeftImg =
        Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvCurrentTime =
        Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.sbSpeed = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'sbSpeed'", SeekBar.class);
    target.sbTone = Utils.findRequiredViewAsType(source, R.id.sb_tone, "field 'sbTone'", SeekBar.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvTone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'tvTone'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object is still
    // referenced.
    target.toolbarLeftImg = null;
    target.ivPlay = null;
    target.tvCurrentTime = null;
    target.tvEndTime = null;
    target.seekBar = null;
    target.sbSpeed = null;
    target.sbTone = null;
    target.tvSpeed = null;
    target.tvTone = null;
    target.tvNext = null;
  }
}
