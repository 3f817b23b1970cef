/*
 * Connects the activity's fields to views found by id under a root view. Taps on the count label,
 * the select-all button and the search view are routed to processCurrentView through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * the fields, detaches the three listeners and then calls the parent's unbind; a second call
 * throws IllegalStateException.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHToSignUpSelectFrequentPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHToSignUpSelectFrequentPersonActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View showSelectNumView;
  private View selectAllView;
  private View searchView;

  public SHToSignUpSelectFrequentPersonActivity_ViewBinding(
      SHToSignUpSelectFrequentPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHToSignUpSelectFrequentPersonActivity_ViewBinding(
      final SHToSignUpSelectFrequentPersonActivity target, View source) {
    // The parent's bindings are made first.
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processCurrentView'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    showSelectNumView = view;
    // Debouncing filters rapid repeated taps before they reach processCurrentView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSelectAllGap = Utils.findRequiredView(source, R.id.select_gap, "field 'mSelectAllGap'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'processCurrentView'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomControl'", LinearLayout.class);
    // The search view is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.search, "method 'processCurrentView'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHToSignUpSelectFrequentPersonActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mPersonRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.mShowSelectNum = null;
    target.mSelectAllGap = null;
    target.mTvSelectAll = null;
    target.mBottomControl = null;

    showSelectNumView.setOnClickListener(null);
    showSelectNumView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
