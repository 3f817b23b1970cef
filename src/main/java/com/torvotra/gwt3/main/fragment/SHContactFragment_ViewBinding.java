/*
 * Sets SHContactFragment's mRecyclerview from the layout on construction and clears it in unbind.
 * A second unbind throws, because target is already null by then.
 */
package com.torvotra.gwt3.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the department list of fragment_contact.
 */
public class SHContactFragment_ViewBinding implements Unbinder {
  private SHContactFragment target;

  @UiThread
  public SHContactFragment_ViewBinding(SHContactFragment target, View source) {
    this.target = target;

    // The view under R.id.recyclerview must be a WZPWrapRecyclerView; a plain RecyclerView would
    // fail this type check.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
