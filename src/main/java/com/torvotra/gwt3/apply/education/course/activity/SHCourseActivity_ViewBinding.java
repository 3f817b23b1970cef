/*
 * Binds the view pager and the category tab bar of SHCourseActivity after the base
 * fragment-activity binding has bound its own views. Unbind nulls both fields, then lets the base
 * class clear its part.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.WZPCategorySelectView;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

/**
 * Binds the pager and the tab bar of activity_course.
 */
public class SHCourseActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHCourseActivity target;

  @UiThread
  public SHCourseActivity_ViewBinding(SHCourseActivity target) {
    // This looks up ids under the window's root view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCourseActivity_ViewBinding(SHCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCategryView = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategryView'", WZPCategorySelectView.class);
  }

  @Override
  public void unbind() {
    SHCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCategryView = null;

    // The base class clears its bindings last; a second unbind throws before reaching this call.
    super.unbind();
  }
}
