/*
 * Looks up the recycler view and the empty view by id in the given root and stores them in the
 * fragment's fields. unbind clears both fields and the stored target, so a second unbind throws.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the attachment list and the empty view of fragment_annex.
 */
public class SHAnnexListFragment_ViewBinding implements Unbinder {
  private SHAnnexListFragment target;

  @UiThread
  public SHAnnexListFragment_ViewBinding(SHAnnexListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHAnnexListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.nodate = null;
  }
}
