/*
 * Binds FadeActivity's fields to views in the inflated layout and routes its six clickable views
 * to the click method. The constructor looks each view up by id and assigns it to the activity;
 * Butter Knife's required lookups fail with the quoted field name when a view is missing or has
 * the wrong type. Clickable views are also kept here and given a DebouncingOnClickListener. unbind
 * reverses all of this: it nulls every bound field on the activity and detaches each listener. A
 * second call to unbind throws.
 */
package com.misaza.audiocutter.fade.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

public class FadeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private FadeActivity target;

  /**
   * Clickable views are kept apart from the activity fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View ivPlayView;
  private View tvSetInAddView;
  private View tvSetInReduceView;
  private View tvSetOutAddView;
  private View tvSetOutReduceView;
  private View tvNextView;

  @UiThread
  public FadeActivity_ViewBinding(FadeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    // A clickable view is first looked up as a plain View, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, then forwards
    // the tapped view to click, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_set_in_add, "field 'tvSetInAdd' and method 'click'");
    target.tvSetInAdd = Utils.castView(view, R.id.tv_set_in_add, "field 'tvSetInAdd'", ImageView.class);
    tvSetInAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSetInTime = Utils.findRequiredViewAsType(source, R.id.tv_set_in_time, "field 'tvSetInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_in_reduce, "field 'tvSetInReduce' and method 'click'");
    target.tvSetInReduce = Utils.castView(view, R.id.tv_set_in_reduce, "field 'tvSetInReduce'", ImageView.class);
    tvSetInReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_out_add, "field 'tvSetOutAdd' and method 'click'");
    target.tvSetOutAdd = Utils.castView(view, R.id.tv_set_out_add, "field 'tvSetOutAdd'", ImageView.class);
    tvSetOutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSetOutTime = Utils.findRequiredViewAsType(source, R.id.tv_set_out_time, "field 'tvSetOutTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_out_reduce, "field 'tvSetOutReduce' and method 'click'");
    target.tvSetOutReduce = Utils.castView(view, R.id.tv_set_out_reduce, "field 'tvSetOutReduce'", ImageView.class);
    tvSetOutReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next button is wired the same way; every clickable view shares one click method, and the
    // view id decides what happens there.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FadeActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a later call fails the check above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarLeftImg = null;
    target.tvTitle = null;
    target.ivPlay = null;
    target.tvCurrentTime = null;
    target.tvEndTime = null;
    target.seekBar = null;
    target.tvSetInAdd = null;
    target.tvSetInTime = null;
    target.tvSetInReduce = null;
    target.tvSetOutAdd = null;
    target.tvSetOutTime = null;
    target.tvSetOutReduce = null;
    target.tvNext = null;

    // Detaching the listeners stops the views from calling into the activity once it is unbound.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvSetInAddView.setOnClickListener(null);
    tvSetInAddView = null;
    tvSetInReduceView.setOnClickListener(null);
    tvSetInReduceView = null;
    tvSetOutAddView.setOnClickListener(null);
    tvSetOutAddView = null;
    tvSetOutReduceView.setOnClickListener(null);
    tvSetOutReduceView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
