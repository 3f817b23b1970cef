/*
 * Binds SHWebsiteHasSendActivity's views to its fields using Butter Knife. The constructor looks
 * up each view by resource ID under a root view and stores it on the activity. unbind nulls those
 * fields and then lets the base binding clear its own.
 */
package com.torvotra.gwt3.apply.webSite;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteHasSendActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it back to null so that a second unbind can be detected.
   */
  private SHWebsiteHasSendActivity target;

  public SHWebsiteHasSendActivity_ViewBinding(SHWebsiteHasSendActivity target) {
    // With no root view given, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteHasSendActivity_ViewBinding(SHWebsiteHasSendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if an ID is missing or its view is not of the given class; the quoted
    // name only appears in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'mTitle'", TextView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHWebsiteHasSendActivity target = this.target;
    // A second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.mTitle = null;
    target.nodate = null;

    // Subclass fields are cleared before the parent's, the reverse of the binding order.
    super.unbind();
  }
}
