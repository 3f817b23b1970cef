/*
 * Connects SHStudyProgressActivity's three view fields to views in its layout and later releases
 * them. The one-argument constructor searches the activity window's decor view. Each lookup throws
 * if the id is missing or the view has another type. unbind clears the fields before the base
 * class unbinds.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHStudyProgressActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHStudyProgressActivity target;

  @UiThread
  public SHStudyProgressActivity_ViewBinding(SHStudyProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHStudyProgressActivity_ViewBinding(SHStudyProgressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNotSignedGroup = Utils.findRequiredViewAsType(source, R.id.m_not_signed_group, "field 'mNotSignedGroup'", WZPWrapRecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollview'", NestedScrollView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHStudyProgressActivity target = this.target;
    // The target field also records whether unbind has already run, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotSignedGroup = null;
    target.mScrollview = null;
    target.nodate = null;

    super.unbind();
  }
}
