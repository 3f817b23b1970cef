/*
 * Finds SHDutyHandoverActivity's list, swipe layout, refresh header, load-more footer and empty
 * view by id and stores them in its package-level fields. It also routes clicks on the addHandover
 * view to the activity's no-argument onClick. unbind reverses all of this.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHDutyHandoverActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHDutyHandoverActivity target;

  /**
   * Kept so unbind can remove the click listener from the addHandover view.
   */
  private View view2131296289;

  public SHDutyHandoverActivity_ViewBinding(SHDutyHandoverActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SHDutyHandoverActivity_ViewBinding(SHDutyHandoverActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // window must therefore contain all five views.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    view2131296289 = Utils.findRequiredView(source, R.id.addHandover, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so fast double taps open one add screen.
    view2131296289.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHDutyHandoverActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;

    // Removing the listener drops the view's hold on the activity through the anonymous class.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;

    super.unbind();
  }
}
