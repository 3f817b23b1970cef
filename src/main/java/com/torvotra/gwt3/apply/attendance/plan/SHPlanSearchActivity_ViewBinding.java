/*
 * Binds SHPlanSearchActivity's annotated fields to views found under the given root, and sends
 * clicks on the delete, filter and back views to processCurrentView. The one-argument constructor
 * uses the window's decor view as root. Every lookup is required, so a missing id throws during
 * binding. unbind works once: it nulls every bound field, removes the three click listeners held
 * in the numbered fields, then lets the base binding clear its own.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPlanSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHPlanSearchActivity target;

  /**
   * The numbered fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131296449;

  private View view2131296314;

  private View view2131297242;

  @UiThread
  public SHPlanSearchActivity_ViewBinding(SHPlanSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPlanSearchActivity_ViewBinding(final SHPlanSearchActivity target, View source) {
    // The base binding handles the parent activity's own bindings first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view2131296449 = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it, so a quick
    // burst of taps reaches processCurrentView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.show_select_num, "field 'mFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter' and method 'processCurrentView'");
    target.mRlFilter = Utils.castView(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mOrieation = Utils.findRequiredViewAsType(source, R.id.orietion, "field 'mOrieation'", ImageView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // back_finish has no field, only a click route, so only its view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHPlanSearchActivity target = this.target;
    // A second unbind throws instead of clearing a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.mFilterTv = null;
    target.mRlFilter = null;
    target.mOrieation = null;
    target.mLineView = null;
    target.nodate = null;

    // Removing the listeners stops the views from holding this binding and its activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    super.unbind();
  }
}
