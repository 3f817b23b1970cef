/*
 * Connects SHMyApprovalFragment's view fields to views in its inflated layout and later clears
 * them, in the ButterKnife binding style. The constructor looks up five required views by id and
 * assigns them to the fragment's package-visible fields. ButterKnife's lookup throws if a view is
 * missing or of the wrong type. unbind nulls the same five fields and refuses a second call.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * 我的审批
 */

public class SHMyApprovalFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private SHMyApprovalFragment target;

    public SHMyApprovalFragment_ViewBinding(SHMyApprovalFragment target, View source) {
        this.target = target;

        // The string argument names the field in the error message that is thrown when the view
        // cannot be found.
        target.mRecyclerview = Utils.findRequiredViewAsType(source,
                R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source,
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source,
                R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source,
                R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
        target.nodate=Utils.findRequiredViewAsType(source,
                R.id.nodate, "field 'nodate'", SHEmptyView.class);
    }

    @Override
    public void unbind() {
        SHMyApprovalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the exception above.
        this.target = null;

        target.mRecyclerview = null;
        target.mSwipeToLoadLayout = null;
        target.mRefreshHeader = null;
        target.mLoadView = null;
        target.nodate=null;
    }
}
