/*
 * Binds SHGroupRecordActivity's fields to views in its layout and routes clicks on the search
 * field to onClickView. The constructor looks up each required view by id and assigns it to the
 * activity, and unbind reverses every assignment. Once unbind has run, this instance can't be used
 * again.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHGroupRecordActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHGroupRecordActivity target;

  private View searchTxtView;

  public SHGroupRecordActivity_ViewBinding(SHGroupRecordActivity target) {
    // Convenience form that uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SHGroupRecordActivity_ViewBinding(SHGroupRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, so
    // layout and field types must match.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_txt, "method 'onClickView'");
    // Kept so unbind can remove the listener from the same view.
    searchTxtView = view;
    // The debouncing listener filters out rapid repeat taps before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    SHGroupRecordActivity target = this.target;
    // A second unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.nodate = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;

    super.unbind();
  }
}
