/*
 * Binds the search screen's views into its fields and sends clicks on the clear, filter and back
 * views to processCurrentView. It does this through ButterKnife's DebouncingOnClickListener, which
 * drops a repeat click that arrives before the previous one has been handled. The three clickable
 * views are kept in fields so that unbind can remove their listeners. unbind also nulls every
 * bound field, and a second call throws.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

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
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCourseManageSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHCourseManageSearchActivity target;

  /**
   * Clear-button view, kept so unbind can detach its listener.
   */
  private View view2131296449;

  /**
   * Filter-area view, kept for the same reason.
   */
  private View view2131297242;

  /**
   * Back view, kept for the same reason; it has no field in the activity.
   */
  private View view2131296314;

  @UiThread
  public SHCourseManageSearchActivity_ViewBinding(SHCourseManageSearchActivity target) {
    // Binds against the window's decor view, so it works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCourseManageSearchActivity_ViewBinding(final SHCourseManageSearchActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no such view, using this text to name the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view2131296449 = view;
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
    // Bound as a plain View; the filter popup uses it as its anchor.
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    // Only the click is bound here; the activity keeps no field for the back view.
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
    SHCourseManageSearchActivity target = this.target;
    // Guards against a second unbind.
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

    // Removing the listeners drops their references to the activity.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
