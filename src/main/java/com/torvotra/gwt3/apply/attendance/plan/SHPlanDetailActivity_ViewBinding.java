/*
 * Binds SHPlanDetailActivity's gap view, tag image and RecyclerView by id after the superclass has
 * bound its own views. unbind nulls those three fields and then calls the superclass. No click
 * listeners are set here, and a second unbind throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPlanDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHPlanDetailActivity target;

  @UiThread
  public SHPlanDetailActivity_ViewBinding(SHPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPlanDetailActivity_ViewBinding(SHPlanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the decor-view tree or, for the typed ones, has
    // the wrong class.
    target.mViewGap = Utils.findRequiredView(source, R.id.view_gap, "field 'mViewGap'");
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_1, "field 'mRecyclerView'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHPlanDetailActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewGap = null;
    target.mIvTag = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
