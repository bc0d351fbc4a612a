/*
 * Connects FormatterActivity's three view fields to views found by id, after the base binding has
 * bound its own views, and detaches them again in unbind.
 */
package com.misaza.audiocutter.formatter.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity_ViewBinding;
import com.misaza.audiocutter.R;

public class FormatterActivity_ViewBinding extends BaseVideoPlayerActivity_ViewBinding {
  private FormatterActivity target4;

  @UiThread
  public FormatterActivity_ViewBinding(FormatterActivity target, View source) {
    super(target, source);

    this.target4 = target;

    // Each lookup fails at once if the view is missing or has another type, and the error names
    // the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRvFormat = Utils.findRequiredViewAsType(source, R.id.rv_format, "field 'mRvFormat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormatterActivity target = this.target4;
    // A second unbind throws because target4 is cleared on the first call; the base unbind runs
    // last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mRvFormat = null;

    super.unbind();
  }
}
