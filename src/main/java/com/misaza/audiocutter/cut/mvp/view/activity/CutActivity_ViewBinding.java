/*
 * Binds the cut activity's view fields to views found by id under a source view, and sends clicks
 * on the play and cut images to the activity's click method. The constructor fills every field and
 * attaches the two listeners. unbind later nulls those fields and detaches the listeners, and it
 * may run only once per binding.
 */
package com.misaza.audiocutter.cut.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

public class CutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null and uses that to spot a second call.
   */
  private CutActivity target;

  /**
   * The play and cut views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been set to null.
   */
  private View viewIvPlay;

  private View viewIvCut;

  @UiThread
  public CutActivity_ViewBinding(final CutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
    target.ivCutAudio = Utils.findRequiredViewAsType(source, R.id.iv_cut_audio, "field 'ivCutAudio'", ImageView.class);
    target.ivCutAudioCover = Utils.findRequiredViewAsType(source, R.id.iv_cut_audio_cover, "field 'ivCutAudioCover'", ImageView.class);
    target.ivCutTouchLeft = Utils.findRequiredViewAsType(source, R.id.iv_cut_touch_left, "field 'ivCutTouchLeft'", ImageView.class);
    target.ivCutTouchRight = Utils.findRequiredViewAsType(source, R.id.iv_cut_touch_right, "field 'ivCutTouchRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is looked up once as a plain View, then the same reference is cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    // The play and cut listeners both call the same click method, so click must tell the two apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These four views are stored as plain Views with no cast to a specific widget type.
    target.inCludeCl1 = Utils.findRequiredView(source, R.id.in_clude_cl1, "field 'inCludeCl1'");
    target.inCludeCl2 = Utils.findRequiredView(source, R.id.in_clude_cl2, "field 'inCludeCl2'");
    target.inCludeCl3 = Utils.findRequiredView(source, R.id.in_clude_cl3, "field 'inCludeCl3'");
    target.inCludeCl4 = Utils.findRequiredView(source, R.id.in_clude_cl4, "field 'inCludeCl4'");
    view = Utils.findRequiredView(source, R.id.iv_cut, "field 'ivCut' and method 'click'");
    target.ivCut = Utils.castView(view, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    viewIvCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarLeftImg = null;
    target.ivCutAudio = null;
    target.ivCutAudioCover = null;
    target.ivCutTouchLeft = null;
    target.ivCutTouchRight = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.inCludeCl1 = null;
    target.inCludeCl2 = null;
    target.inCludeCl3 = null;
    target.inCludeCl4 = null;
    target.ivCut = null;

    // The saved references are used here because the activity's ivPlay and ivCut fields were
    // already set to null above.
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewIvCut.setOnClickListener(null);
    viewIvCut = null;
  }
}
