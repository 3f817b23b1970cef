/*
 * Extends the base activity binding, which binds its own views first; this one then binds the
 * category selector and the view pager found in the given root. unbind clears these two fields
 * before the base clears its own, and it throws when called a second time.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.WZPCategorySelectView;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

/**
 * Binds the tab bar and the pager of activity_course_management.
 */
public class SHCourseMagagementActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHCourseMagagementActivity target;

  @UiThread
  public SHCourseMagagementActivity_ViewBinding(SHCourseMagagementActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCourseMagagementActivity_ViewBinding(SHCourseMagagementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCategryView = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategryView'", WZPCategorySelectView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SHCourseMagagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind reach the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.mCategryView = null;
    target.mViewPager = null;

    // The base binding's fields are cleared last, in the reverse of the constructor's order.
    super.unbind();
  }
}
