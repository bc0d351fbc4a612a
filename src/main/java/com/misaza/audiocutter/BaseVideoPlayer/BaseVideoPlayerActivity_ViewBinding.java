/*
 * ButterKnife binding that fills the player activity's four view fields from the given source view
 * and clears them again on unbind.
 */
package com.misaza.audiocutter.BaseVideoPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

public class BaseVideoPlayerActivity_ViewBinding implements Unbinder {
  private BaseVideoPlayerActivity target;

  @UiThread
  public BaseVideoPlayerActivity_ViewBinding(BaseVideoPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.mIvPlayControl = Utils.findRequiredViewAsType(source, R.id.iv_play_control, "field 'mIvPlayControl'", ImageView.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSbProgress'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoPlayerActivity target = this.target;
    // The target is cleared on the first unbind, so any second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlayControl = null;
    target.mTvCurrentTime = null;
    target.mTvTotalTime = null;
    target.mSbProgress = null;
  }
}
