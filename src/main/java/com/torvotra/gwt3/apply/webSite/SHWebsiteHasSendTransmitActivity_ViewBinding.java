/*
 * Butter Knife binding for SHWebsiteHasSendTransmitActivity, resolving the same six view IDs as
 * the sent-list binding. The constructor finds each view under a root view and writes it into the
 * activity's field. unbind nulls those fields and then the base binding's fields.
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

public class SHWebsiteHasSendTransmitActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebsiteHasSendTransmitActivity target;

  public SHWebsiteHasSendTransmitActivity_ViewBinding(SHWebsiteHasSendTransmitActivity target) {
    // The decor view is the default root, so this constructor must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteHasSendTransmitActivity_ViewBinding(SHWebsiteHasSendTransmitActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // swipe_target must be a WZPWrapRecyclerView because the activity adds a footer view to it;
    // any missing ID or wrong class makes the lookup throw.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'mTitle'", TextView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHWebsiteHasSendTransmitActivity target = this.target;
    // target is cleared below, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.mTitle = null;
    target.nodate = null;

    // Subclass fields are cleared first, then the parent binding clears its own.
    super.unbind();
  }
}
