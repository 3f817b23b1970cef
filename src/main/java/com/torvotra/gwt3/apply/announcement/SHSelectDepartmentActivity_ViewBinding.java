/*
 * Binds the department-selection activity's views to its fields and sends clicks on four of them
 * to processCurrentView. The constructor first lets the superclass bind its own views. It then
 * finds each required view by id under the source view, casts it and stores it in the activity.
 * The four clickable views are also kept here so that unbind can later detach their listeners.
 * unbind clears the activity's fields and those listeners, then calls the superclass unbind;
 * calling it a second time throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.announcement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  /**
   * Held until unbind; a null value here is how unbind knows the bindings are already cleared.
   */
  private SHSelectDepartmentActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; the activity's own
   * fields are cleared separately.
   */
  private View searchView;
  private View showSelectNumView;
  private View showCurrentDepartmentView;
  private View selectAllView;

  public SHSelectDepartmentActivity_ViewBinding(SHSelectDepartmentActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectDepartmentActivity_ViewBinding(final SHSelectDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description is only used to name the field in that error.
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mDepartmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mDepartmentRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    searchView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a fast double tap runs processCurrentView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so processCurrentView has to tell them apart by
        // the clicked view's id.
        target.processCurrentView(p0);
      }
    });
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processCurrentView'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    showSelectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_current_department, "field 'mShowCurrentDepartment' and method 'processCurrentView'");
    target.mShowCurrentDepartment = Utils.castView(view, R.id.show_current_department, "field 'mShowCurrentDepartment'", TextView.class);
    showCurrentDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'processCurrentView'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mViewSelectGap = Utils.findRequiredView(source, R.id.select_gap, "field 'mViewSelectGap'");
  }

  @Override
  public void unbind() {
    SHSelectDepartmentActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    searchView.setOnClickListener(null);
    searchView = null;
    showSelectNumView.setOnClickListener(null);
    showSelectNumView = null;
    showCurrentDepartmentView.setOnClickListener(null);
    showCurrentDepartmentView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
