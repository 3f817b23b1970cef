/*
 * Binds the activity's view fields in the ButterKnife pattern. The constructor first lets the base
 * binding bind its own views, then looks up each required view by id and casts it to the field's
 * type. unbind nulls those fields before delegating to the base. A second unbind throws
 * IllegalStateException because target is cleared on the first call.
 */
package com.torvotra.gwt3.message.website.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebSiteNotifyActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebSiteNotifyActivity target;

  @UiThread
  public SHWebSiteNotifyActivity_ViewBinding(SHWebSiteNotifyActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHWebSiteNotifyActivity_ViewBinding(SHWebSiteNotifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.currentTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'currentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SHWebSiteNotifyActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.currentTitle = null;

    super.unbind();
  }
}
