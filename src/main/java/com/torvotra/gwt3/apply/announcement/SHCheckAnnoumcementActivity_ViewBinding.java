/*
 * Fills the activity's @BindView fields from its view hierarchy and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the source. The base
 * binding runs first, then each field is looked up by id. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.torvotra.gwt3.apply.announcement;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCheckAnnoumcementActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHCheckAnnoumcementActivity target;

  public SHCheckAnnoumcementActivity_ViewBinding(SHCheckAnnoumcementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHCheckAnnoumcementActivity_ViewBinding(SHCheckAnnoumcementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHCheckAnnoumcementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;

    // The base class releases its own bindings after this activity's fields are cleared.
    super.unbind();
  }
}
