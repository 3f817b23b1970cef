/*
 * Binds the five views that SHFootprintActivity uses, looking each one up by id in a source view
 * and storing it in the matching field. unbind clears those fields and then the base class
 * bindings, and it may run only once.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHFootprintActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHFootprintActivity target;

  @UiThread
  public SHFootprintActivity_ViewBinding(SHFootprintActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHFootprintActivity_ViewBinding(SHFootprintActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the expected type;
    // the quoted field name appears in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHFootprintActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
