/*
 * Binds SHApprovalFragment's recycler view from the fragment's root view and clears it on unbind.
 * It has no base binding and no listeners.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Binds the approver list of layout_single_rv.
 */
public class SHApprovalFragment_ViewBinding implements Unbinder {
  private SHApprovalFragment target;

  @UiThread
  public SHApprovalFragment_ViewBinding(SHApprovalFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHApprovalFragment target = this.target;
    // @CallSuper makes subclasses chain to this method; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
