/*
 * Connects SpeedActivity to its layout through ButterKnife. The constructor looks up each required
 * view in the source tree, casts it and assigns it to the activity's field. It attaches a
 * debouncing click listener to six views, and each listener forwards to SpeedActivity.click. Those
 * six views are kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and works only once, because target is nulled and a second call throws. Binding requires
 * the layout to be inflated already, since every lookup is required.
 */
package com.misaza.audiocutter.speed.mvp.view.activity;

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

public class SpeedActivity_ViewBinding implements Unbinder {
    /**
     * Serves both as the object being bound and as the one-shot guard for unbind, which sets it to
     * null.
     */
    private SpeedActivity target;

    /**
     * This view and the five below are held only so unbind can remove their click listeners.
     */
    private View playView;

    private View nextView;

    private View firstOptionView;

    private View secondOptionView;

    private View thirdOptionView;

    private View fourthOptionView;

    @UiThread
    public SpeedActivity_ViewBinding(final SpeedActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is absent or the view is the wrong type, and the
        // quoted text names the field in that failure message.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarLeftImg = Utils.findRequiredViewAsType(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        // The view is found and cast in separate steps because the same instance feeds both the
        // ivPlay field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'click'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        playView = view;
        // The debouncing listener drops rapid repeat clicks before they reach click, which helps
        // avoid duplicate exports or play toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'seekBar'", SeekBar.class);
        target.sbSound = Utils.findRequiredViewAsType(source, R.id.sb_sound, "field 'sbSound'", SeekBar.class);
        target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'click'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These four ids have no field in the activity; they are bound for clicks only, with the
        // view kept solely for unbind.
        view = Utils.findRequiredView(source, 2131296922, "method 'click'");
        firstOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296923, "method 'click'");
        secondOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296926, "method 'click'");
        thirdOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296927, "method 'click'");
        fourthOptionView = view;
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
        SpeedActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing the cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.toolbarBack = null;
        target.toolbarLeftImg = null;
        target.tvTitle = null;
        target.ivPlay = null;
        target.tvCurrentTime = null;
        target.tvEndTime = null;
        target.seekBar = null;
        target.sbSound = null;
        target.tvSound = null;
        target.tvNext = null;

        // Removing each listener drops its captured reference to the activity before the stored
        // view is released.
        playView.setOnClickListener(null);
        playView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        firstOptionView.setOnClickListener(null);
        firstOptionView = null;
        secondOptionView.setOnClickListener(null);
        secondOptionView = null;
        thirdOptionView.setOnClickListener(null);
        thirdOptionView = null;
        fourthOptionView.setOnClickListener(null);
        fourthOptionView = null;
    }
}
