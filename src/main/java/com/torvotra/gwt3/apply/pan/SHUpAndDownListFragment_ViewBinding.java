/*
 * Binds the single recycler view field of SHUpAndDownListFragment from the m_message_list id and
 * nulls it on unbind. The binding is single-use: a second unbind finds target already null and
 * throws.
 */
package com.torvotra.gwt3.apply.pan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHUpAndDownListFragment_ViewBinding implements Unbinder {
  private SHUpAndDownListFragment target;

  public SHUpAndDownListFragment_ViewBinding(SHUpAndDownListFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_message_list, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHUpAndDownListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
