/*
 * Connects the four view fields of SHDepartmentManagerActivity to views found by id under a root
 * view, and clears them again in unbind. The superclass binding runs first. Every lookup is
 * required, so a missing or wrongly typed view fails during binding, with the quoted field name in
 * the message.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHDepartmentManagerActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHDepartmentManagerActivity target;

  @UiThread
  public SHDepartmentManagerActivity_ViewBinding(SHDepartmentManagerActivity target) {
    // The window's decor view is the search root, so binding needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDepartmentManagerActivity_ViewBinding(SHDepartmentManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mAddFolder = Utils.findRequiredViewAsType(source, R.id.addFolder, "field 'mAddFolder'", ImageView.class);
  }

  @Override
  public void unbind() {
    SHDepartmentManagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mAddFolder = null;

    // The base binding is released last, after this class's fields are cleared.
    super.unbind();
  }
}
