/*
 * Binds the recycler view with id recyclerview from the given source view into the fragment's
 * mRecyclerview, and clears that field again in unbind.
 */
package com.torvotra.gwt3.apply.Approval.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the trip list of layout_single_rv.
 */
public class SHTripListFragment_ViewBinding implements Unbinder {
  private SHTripListFragment target;

  @UiThread
  public SHTripListFragment_ViewBinding(SHTripListFragment target, View source) {
    this.target = target;

    // This fails with an exception naming mRecyclerview if the id is missing from the source view
    // or the view there is not a WZPWrapRecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHTripListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
