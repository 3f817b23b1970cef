/*
 * Connects SHMineLaunchSearchActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each required view by id, casts it to the field's type and stores
 * it on the activity. Taps on the delete icon, the filter row and the back button go through
 * debouncing listeners into processCurrentView. unbind reverses this: it clears the fields,
 * detaches the three listeners and then lets the base binding release its own views. It may run
 * only once.
 */
package com.torvotra.gwt3.apply.Approval.MyStart;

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

public class SHMineLaunchSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private SHMineLaunchSearchActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners.
   */
  private View deleteView;
  private View rlFilterView;
  private View backFinishView;

  public SHMineLaunchSearchActivity_ViewBinding(SHMineLaunchSearchActivity target) {
    // Without an explicit source view, the activity's window decor view is searched, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SHMineLaunchSearchActivity_ViewBinding(final SHMineLaunchSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string goes into
    // that error.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // Debouncing drops a second click that arrives before the first one has been handled, so a
    // double tap does not run processCurrentView twice.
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
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // The back button has no field, only a click binding.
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
    SHMineLaunchSearchActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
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

    deleteView.setOnClickListener(null);
    deleteView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    // The base class releases its own bindings after this class has released its fields.
    super.unbind();
  }
}
