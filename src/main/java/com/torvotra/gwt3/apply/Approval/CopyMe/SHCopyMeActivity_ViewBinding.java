/*
 * Connects the fields of SHCopyMeActivity to views in its layout and sends taps on the two tabs
 * and the search entry to processOnclick. Every lookup is required and throws if the id is absent,
 * so the constructor can only run once the layout is in place. unbind reverses this: it nulls the
 * activity's fields, detaches the three listeners and then lets the base binding clean up; a
 * second call throws.
 */
package com.torvotra.gwt3.apply.Approval.CopyMe;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHCopyMeActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHCopyMeActivity target;

  private View firstView;
  private View secondView;
  private View searchView;

  public SHCopyMeActivity_ViewBinding(SHCopyMeActivity target) {
    // With no explicit root, lookups search the decor view of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SHCopyMeActivity_ViewBinding(final SHCopyMeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    firstView = view;
    // Each debouncing listener passes the tapped view itself to processOnclick, which switches on
    // its id.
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
    // Each list is built in tab order: first with all_content and all_view, then second with
    // second_content and second_view. R.id.first and R.id.second serve both as click targets and
    // as the mRl entries.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class));
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHCopyMeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
