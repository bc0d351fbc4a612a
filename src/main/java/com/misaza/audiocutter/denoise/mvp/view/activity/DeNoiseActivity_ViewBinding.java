/*
 * Binds DeNoiseActivity's views to its fields, and its play-control click to click, after the base
 * class binding has run. unbind reverses this: it clears each field, detaches the click listener
 * and then lets the base class unbind. A second call throws.
 */
package com.misaza.audiocutter.denoise.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity_ViewBinding;
import com.misaza.audiocutter.R;

public class DeNoiseActivity_ViewBinding extends BaseVideoPlayerActivity_ViewBinding {
  /**
   * The bound activity; it is nulled in unbind, which is how a second unbind is detected.
   */
  private DeNoiseActivity target3;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View playControlView;

  @UiThread
  public DeNoiseActivity_ViewBinding(DeNoiseActivity target, View source) {
    super(target, source);

    this.target3 = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mBtnSetRingtone = Utils.findRequiredViewAsType(source, R.id.btn_set_ringtone, "field 'mBtnSetRingtone'", Button.class);
    target.mSaveLocal = Utils.findRequiredViewAsType(source, R.id.save_local, "field 'mSaveLocal'", Button.class);
    // The play control is looked up once and serves as both the field and the click source.
    View view =   Utils.findRequiredView(source, R.id.iv_target_play_control, "field 'mIvTargetPlayControl' and method 'click'");
    target.mIvTargetPlayControl = Utils.castView(view, R.id.iv_target_play_control, "field 'mIvTargetPlayControl'", ImageView.class);
    this.playControlView = view;
    // Clicks pass through a debouncing listener, so closely repeated taps are dropped before they
    // reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mTvTargetCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_target_current_time, "field 'mTvTargetCurrentTime'", TextView.class);
    target.mTvTargetTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_target_total_time, "field 'mTvTargetTotalTime'", TextView.class);
    target.mSbTargetProgress = Utils.findRequiredViewAsType(source, R.id.sb_target_progress, "field 'mSbTargetProgress'", SeekBar.class);
  }

  @Override
  public void unbind() {
    DeNoiseActivity target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvRight = null;
    target.mBtnSetRingtone = null;
    target.mSaveLocal = null;
    target.mIvTargetPlayControl = null;
    target.mTvTargetCurrentTime = null;
    target.mTvTargetTotalTime = null;
    target.mSbTargetProgress = null;

    // The listener is detached before the base class unbind so the view no longer refers to the
    // cleared activity.
    playControlView.setOnClickListener(null);
    playControlView = null;

    super.unbind();
  }
}
