/*
 * Sets SHAppFragment's mRecyclerview from the inflated layout on construction and clears it again
 * in unbind. A second unbind throws, because target is already null by then.
 */
package com.torvotra.gwt3.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

/**
 * Binds the app tile list of fragment_app.
 */
public class SHAppFragment_ViewBinding implements Unbinder {
  private SHAppFragment target;

  @UiThread
  public SHAppFragment_ViewBinding(SHAppFragment target, View source) {
    this.target = target;

    // Throws if R.id.recyclerview is missing or is not a RecyclerView, naming the field in the
    // message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
