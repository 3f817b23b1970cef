/*
 * Binds SHThinkReportActivity's pager and tab view lists to views found by id and routes clicks on
 * the three tabs to processOnclick; unbind undoes both.
 */
package com.torvotra.gwt3.apply.education.thinkReport.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHThinkReportActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHThinkReportActivity target;

  private View view2131296508;

  private View view2131297301;

  private View view2131297406;

  @UiThread
  public SHThinkReportActivity_ViewBinding(SHThinkReportActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHThinkReportActivity_ViewBinding(final SHThinkReportActivity target, View source) {
    // The base class binds its own fields first, and unbind calls super last, mirroring this
    // order.
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Each tab view is kept in a field so unbind can remove its listener. The debouncing listener
    // ignores clicks that come too quickly after one another.
    view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'processOnclick'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    // The order first, second, third is the index order that changeViewColor and receiveEvent rely
    // on.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.third, "field 'mRl'", RelativeLayout.class));
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.third_content, "field 'mTv'", TextView.class));
    // The underlines are bound as plain View, so no type check is made here.
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.third_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHThinkReportActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // The listeners capture target, so removing them keeps the tab views from holding the activity
    // after unbind.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;

    super.unbind();
  }
}
