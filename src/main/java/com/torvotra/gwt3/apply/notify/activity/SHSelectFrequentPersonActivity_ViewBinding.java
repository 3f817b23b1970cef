/*
 * Connects SHSelectFrequentPersonActivity's view fields to its layout: each field is looked up by
 * id in the source view and cast to its type. The select-all and search views send taps through a
 * debouncing listener to processCurrentView. The parent binding is set up first and released last.
 * unbind clears every field and listener, so the activity holds no views afterwards.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectFrequentPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHSelectFrequentPersonActivity target;

  private View tvSelectAllView;
  private View searchView;

  @UiThread
  public SHSelectFrequentPersonActivity_ViewBinding(SHSelectFrequentPersonActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectFrequentPersonActivity_ViewBinding(final SHSelectFrequentPersonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    // Each required lookup stops with an exception when its id is missing from the layout. The
    // field name in the message says which one failed.
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    target.mShowSelectNum = Utils.findRequiredViewAsType(source, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    target.mSelectAllGap = Utils.findRequiredView(source, R.id.select_gap, "field 'mSelectAllGap'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'processCurrentView'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    // The view is kept here so unbind can detach its listener later.
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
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
    SHSelectFrequentPersonActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws IllegalStateException.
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
    target.search = null;

    // Listeners are detached before the stored views are dropped, so the views no longer refer
    // back to the activity.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
