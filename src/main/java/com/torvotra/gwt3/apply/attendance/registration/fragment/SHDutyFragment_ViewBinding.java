/*
 * Connects SHDutyFragment to its inflated layout by assigning each required view to the fragment's
 * package-visible fields and routing the add button's clicks to onClickView. The constructor does
 * all lookups at once, and unbind reverses them by nulling the fields and removing the listener.
 */
package com.torvotra.gwt3.apply.attendance.registration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHDutyFragment_ViewBinding implements Unbinder {
  private SHDutyFragment target;

  private View addHandoverView;

  @UiThread
  public SHDutyFragment_ViewBinding(final SHDutyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // has the wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // The add button is fetched as a plain View first, so the same view becomes the field, gets
    // the listener and is kept in addHandoverView for unbind.
    view = Utils.findRequiredView(source, R.id.addHandover, "field 'addHandover' and method 'onClickView'");
    target.addHandover = Utils.castView(view, R.id.addHandover, "field 'addHandover'", ImageView.class);
    addHandoverView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly after an accepted one,
    // so onClickView does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDutyFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;
    target.addHandover = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    addHandoverView.setOnClickListener(null);
    addHandoverView = null;
  }
}
