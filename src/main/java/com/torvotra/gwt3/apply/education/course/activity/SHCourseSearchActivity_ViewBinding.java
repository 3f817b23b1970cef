/*
 * Binds the views of a course search screen to fields on SHCourseSearchActivity and routes clicks
 * on three views to its processCurrentView method. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the activity. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears every field
 * and listener, then hands off to the base binding, and a second call throws.
 */
package com.torvotra.gwt3.apply.education.course.activity;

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

public class SHCourseSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private SHCourseSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View deleteView;
  private View rlFilterView;
  private View backFinishView;

  public SHCourseSearchActivity_ViewBinding(SHCourseSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SHCourseSearchActivity_ViewBinding(final SHCourseSearchActivity target, View source) {
    // The base binding binds its own views before this class binds the search screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled. All three listeners call the same processCurrentView, which has to tell them apart
    // by the view passed in.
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
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mOrieation = Utils.findRequiredViewAsType(source, R.id.orietion, "field 'mOrieation'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // back_finish gets a click handler but no activity field, so backFinishView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHCourseSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views after they
    // were nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later call hit the guard above.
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

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    // Base views are released last, after this class's own bindings.
    super.unbind();
  }
}
