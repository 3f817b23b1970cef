/*
 * Binds SHMyApprovalActivity's pager and its three tab-header view lists, and routes taps on the
 * first tab, the second tab and the search view to processOnclick. Each list is built in tab order
 * from two ids, so index 0 refers to the first tab's container, label and underline. unbind clears
 * the activity fields, removes the three listeners, and throws if called twice.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHMyApprovalActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SHMyApprovalActivity target;

  private View firstView;
  private View secondView;
  private View searchView;

  @UiThread
  public SHMyApprovalActivity_ViewBinding(SHMyApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHMyApprovalActivity_ViewBinding(final SHMyApprovalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The first and second containers serve as both click targets and mRl members; here they are
    // looked up as plain Views for the listener, and again below with a type check.
    View view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'processOnclick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    // Utils.listOf keeps argument order, which links each element to its tab position in
    // changeViewColor and mTopSelect.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class));
    // Underlines are kept as plain Views, since only their background colour is changed.
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHMyApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // Listeners are removed because each one holds the activity through the captured target.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
