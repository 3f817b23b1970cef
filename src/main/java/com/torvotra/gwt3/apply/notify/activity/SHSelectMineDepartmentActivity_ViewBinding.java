/*
 * Connects SHSelectMineDepartmentActivity's fields to views found under a root view, and sends
 * clicks on four of those views to the activity's processCurrentView. The constructor lets the
 * base binding run first. It then fills each field and gives each clickable view a debouncing
 * listener, keeping that view in a field of its own so unbind can detach it later. unbind may run
 * once after construction: it nulls the activity's fields, removes the listeners, and then lets
 * the base class clear its own bindings.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectMineDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, so a second
   * unbind throws.
   */
  private SHSelectMineDepartmentActivity target;

  /**
   * Held only so unbind can remove the click listener it set on the search view.
   */
  private View view2131755214;

  private View view2131755221;

  private View view2131755415;

  private View view2131755416;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SHSelectMineDepartmentActivity_ViewBinding(SHSelectMineDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectMineDepartmentActivity_ViewBinding(final SHSelectMineDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class. A layout that lacks any of these ids therefore
    // fails at bind time, not later with a null field.
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mDepartmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mDepartmentRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    // search, mShowSelectNum, mShowCurrentDepartment and mTvSelectAll all call processCurrentView
    // with the clicked view, so that method must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    view2131755214 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap reaches the handler once. The listener captures the activity through the final
    // target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processCurrentView'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_current_department, "field 'mShowCurrentDepartment' and method 'processCurrentView'");
    target.mShowCurrentDepartment = Utils.castView(view, R.id.show_current_department, "field 'mShowCurrentDepartment'", TextView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'processCurrentView'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    // Bound as a plain View, with no cast and no listener.
    target.mViewSelectGap = Utils.findRequiredView(source, R.id.select_gap, "field 'mViewSelectGap'");
  }

  @Override
  public void unbind() {
    SHSelectMineDepartmentActivity target = this.target;
    // this.target is cleared before anything else, so a repeated call fails here instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonRecyclerview = null;
    target.mDepartmentRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.search = null;
    target.mBottomControl = null;
    target.mShowSelectNum = null;
    target.mShowCurrentDepartment = null;
    target.mTvSelectAll = null;
    target.mViewSelectGap = null;

    // Each listener holds the activity, so a view that outlives unbind would keep the activity
    // reachable unless its listener is removed.
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;

    // The base class clears its own bindings last, after this class's fields and listeners are
    // gone.
    super.unbind();
  }
}
