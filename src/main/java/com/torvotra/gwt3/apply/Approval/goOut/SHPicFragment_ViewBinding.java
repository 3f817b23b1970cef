/*
 * Looks up SHPicFragment's recycler view in the given root when constructed and nulls it on
 * unbind. There is no parent binding and no click wiring.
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
 * Binds the picture grid of layout_single_rv.
 */
public class SHPicFragment_ViewBinding implements Unbinder {
  private SHPicFragment target;

  @UiThread
  public SHPicFragment_ViewBinding(SHPicFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHPicFragment target = this.target;
    // A repeated unbind throws; subclasses overriding it must call this version, as @CallSuper
    // requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
