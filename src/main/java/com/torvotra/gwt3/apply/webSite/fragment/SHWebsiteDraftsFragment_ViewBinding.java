/*
 * Binds the drafts fragment's list, swipe layout, refresh header, load-more footer and empty view
 * from the given root view by id. The binding utility throws if any of them is missing or has the
 * wrong type. unbind nulls the same five fields and drops its reference to the fragment, so a
 * second call throws IllegalStateException. No listeners are attached here, so unbind has nothing
 * else to release.
 */
package com.torvotra.gwt3.apply.webSite.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteDraftsFragment_ViewBinding implements Unbinder{
    private SHWebsiteDraftsFragment target;

    public SHWebsiteDraftsFragment_ViewBinding(SHWebsiteDraftsFragment target, View source){
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
        target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    }

    @Override
    public void unbind(){
        SHWebsiteDraftsFragment target = this.target;
        // The cleared target marks a finished unbind, so a repeated call fails instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mSwipeToLoadLayout = null;
        target.mRefreshHeader = null;
        target.mLoadView = null;
        target.nodate = null;
    }
}
