/*
 * Connects SHSignNotifyActivity's pager, title and tab views to views found under a root view. It
 * also sends clicks on the four tab containers to processOnclick. The tab containers, tab labels
 * and indicator views are collected into three four-entry lists, where index i belongs to pager
 * page i in the activity. The constructor runs the base binding first and keeps each clicked view
 * so unbind can remove its listener. unbind may run once; it nulls the activity's fields, removes
 * the four listeners and then calls the base unbind.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHSignNotifyActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private SHSignNotifyActivity target;

  private View view2131755286;

  private View view2131755290;

  private View view2131755294;

  private View view2131755298;

  /**
   * The window's decor view is the lookup root, so the activity's layout must already be set.
   */
  public SHSignNotifyActivity_ViewBinding(SHSignNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSignNotifyActivity_ViewBinding(final SHSignNotifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.current_title, "field 'mTitle'", TextView.class);
    // This view is bound only for its click, so it is kept here for cleanup rather than in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.first, "method 'processOnclick'");
    view2131755286 = view;
    // The debouncing listener drops a click that follows another too quickly and hands the clicked
    // view to processOnclick, which chooses the page by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "method 'processOnclick'");
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "method 'processOnclick'");
    view2131755294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth, "method 'processOnclick'");
    view2131755298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processOnclick(p0);
      }
    });
    // The ids first to fourth are looked up again here and cast to RelativeLayout. listOf keeps
    // argument order, so mRl index 0 to 3 lines up with pager pages 0 to 3.
    target.mRl = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.second, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.third, "field 'mRl'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.fourth, "field 'mRl'", RelativeLayout.class));
    // The tab labels that initViews fills from mTopSelect and changeViewColor recolors, in the
    // same index order as mRl.
    target.mTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.second_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.third_content, "field 'mTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fourth_content, "field 'mTv'", TextView.class));
    // The indicator views under each tab, bound as plain Views. changeViewColor sets their
    // background to the highlight color or to white.
    target.mView = Utils.listOf(
        Utils.findRequiredView(source, R.id.all_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.second_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.third_view, "field 'mView'"), 
        Utils.findRequiredView(source, R.id.fourth_view, "field 'mView'"));
  }

  @Override
  public void unbind() {
    SHSignNotifyActivity target = this.target;
    // Clearing this.target first makes a repeated call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitle = null;
    // Only the list references are dropped; the views in them go with the activity.
    target.mRl = null;
    target.mTv = null;
    target.mView = null;

    // Each listener holds the activity through target, so it is removed to stop a longer-lived
    // view from keeping the activity alive.
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755294.setOnClickListener(null);
    view2131755294 = null;
    view2131755298.setOnClickListener(null);
    view2131755298 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
