/*
 * Butter Knife binding for AudioListFragment: the constructor finds the recycler view and
 * next-step button in the inflated view and writes them into the fragment's fields, failing if
 * either id is missing or has another type. unbind clears those fields and its own fragment
 * reference, and a second unbind throws IllegalStateException.
 */
package com.misaza.audiocutter.audiopicker.mvp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.audiocutter.R;

public class AudioListFragment_ViewBinding implements Unbinder {
    private AudioListFragment fragment;

    @UiThread
    public AudioListFragment_ViewBinding(AudioListFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mNextStep = Utils.findRequiredViewAsType(view, R.id.next_step, "field 'mNextStep'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AudioListFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.mRecyclerView = null;
        fragment.mNextStep = null;
    }
}
