/*
 * Binds SHMyStartActivity's view fields by id from a root view and routes clicks on the search
 * view to onMyStartClickView through a debouncing listener. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears the fields, removes the click listener
 * and then lets the base binding clean up; it can be called only once.
 */
package com.torvotra.gwt3.apply.Approval.MyStart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;

public class SHMyStartActivity_ViewBinding extends SHBaseActivity_ViewBinding {

    private SHMyStartActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View  searchView;

    public SHMyStartActivity_ViewBinding(SHMyStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHMyStartActivity_ViewBinding(final SHMyStartActivity target,View view) {
        super(target,view);
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mRecyclerview= Utils.findRequiredViewAsType(view,R.id.swipe_target,"field 'mRecyclerview'",WZPSwipMenuRecyclerView.class);
        target.mSwipeToLoadLayout=Utils.findRequiredViewAsType(view,R.id.swipeToLoadLayout,"field 'mSwipeToLoadLayout'",SwipeToLoadLayout.class);
        target.mEmpty=Utils.findRequiredViewAsType(view,R.id.nodate,"field 'mEmpty'",SHEmptyView.class);
        target.mRefreshHeader= Utils.findRequiredViewAsType(view,R.id.swipe_refresh_header,"field 'mRefreshHeader'",WZPRefreshHeaderView.class);
        target.mLoadView= Utils.findRequiredViewAsType(view,R.id.swipe_load_more_footer,"field 'mLoadView'",WZPLoadMoreFooterView.class);

         // DebouncingOnClickListener drops a click that arrives right after another one.
         searchView=Utils.findRequiredView(view,R.id.search,"method 'onMyStartClickView'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyStartClickView();
            }
        });
    }

    @Override
    public void unbind() {
        SHMyStartActivity target=this.target;
        // A second unbind finds target already null and throws.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.mRecyclerview=null;
        target.mSwipeToLoadLayout=null;
        target.mEmpty=null;
        target.mRefreshHeader=null;
        target.mLoadView=null;
        // Detaching the listener drops the reference it holds to the activity.
        searchView.setOnClickListener(null);
        searchView=null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
