/*
 * ButterKnife binding that looks up CompleteActivity's six views in the given root and assigns
 * them to its annotated fields, after the superclass binding has bound its own. unbind clears
 * those fields and then delegates upward, the reverse of the order used in the constructor.
 */
package com.misaza.audiocutter.complete.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.misaza.audiocutter.BaseVideoPlayer.BaseVideoPlayerActivity_ViewBinding;
import com.misaza.audiocutter.R;

public class CompleteActivity_ViewBinding extends BaseVideoPlayerActivity_ViewBinding {
  private CompleteActivity target2;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target2, View source) {
    super(target2, source);

    this.target2 = target2;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field description is used only in that error message.
    target2.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target2.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target2.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target2.mBtnSetRingtone = Utils.findRequiredViewAsType(source, R.id.btnSetRingtone, "field 'mBtnSetRingtone'", Button.class);
    target2.mSaveLocal = Utils.findRequiredViewAsType(source, R.id.btnSaveLocal, "field 'mSaveLocal'", Button.class);
    target2.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target2 = this.target2;
    // A second unbind throws, because the first call sets target2 to null.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mTvTitle = null;
    target2.mIvBack = null;
    target2.mIvRight = null;
    target2.mBtnSetRingtone = null;
    target2.mSaveLocal = null;
    target2.mAdContainer = null;

    // The superclass is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
