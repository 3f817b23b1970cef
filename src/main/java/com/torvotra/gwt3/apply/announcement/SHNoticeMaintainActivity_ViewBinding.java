/*
 * Connects SHNoticeMaintainActivity's bound fields to views found under a root view, and sends
 * clicks on the add and delete views to its onClicks. The single-argument constructor uses the
 * window's decor view as the root. Clicks pass through DebouncingOnClickListener, which ignores
 * rapid repeat clicks. unbind nulls every field and removes both click listeners; calling it a
 * second time throws.
 */
package com.torvotra.gwt3.apply.announcement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;

public class SHNoticeMaintainActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHNoticeMaintainActivity target;

  /**
   * Kept so that unbind can remove the add view's click listener.
   */
  private View view2131296290;

  /**
   * Kept so that unbind can remove the delete view's click listener.
   */
  private View view2131296452;

  @UiThread
  public SHNoticeMaintainActivity_ViewBinding(SHNoticeMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHNoticeMaintainActivity_ViewBinding(final SHNoticeMaintainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so layout changes must keep these ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPSwipMenuRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    view = Utils.findRequiredView(source, R.id.addNotice, "field 'addNotice' and method 'onClicks'");
    target.addNotice = Utils.castView(view, R.id.addNotice, "field 'addNotice'", ImageView.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_notice, "field 'deleteNotice' and method 'onClicks'");
    target.deleteNotice = Utils.castView(view, R.id.delete_notice, "field 'deleteNotice'", TextView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHNoticeMaintainActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.addNotice = null;
    target.deleteNotice = null;
    target.nodate = null;

    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;

    super.unbind();
  }
}
