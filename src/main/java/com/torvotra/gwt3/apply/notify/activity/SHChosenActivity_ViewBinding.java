/*
 * Binds SHChosenActivity's mRecyclerview to the view R.id.my_platform_list_notice after the base
 * class binds its own views, and nulls that field in unbind before the base class unbinds.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHChosenActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHChosenActivity target;

  @UiThread
  public SHChosenActivity_ViewBinding(SHChosenActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHChosenActivity_ViewBinding(SHChosenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SHChosenActivity target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    super.unbind();
  }
}
