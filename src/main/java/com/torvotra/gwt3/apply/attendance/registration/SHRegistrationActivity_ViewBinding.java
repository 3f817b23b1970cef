/*
 * Binds the category tab bar and the view pager of SHRegistrationActivity after the base
 * fragment-activity binding has bound its own views. Unbind nulls both fields before the base
 * class clears its part.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.WZPCategorySelectView;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

/**
 * Binds the tab bar and the pager of activity_registration.
 */
public class SHRegistrationActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHRegistrationActivity target;

  @UiThread
  public SHRegistrationActivity_ViewBinding(SHRegistrationActivity target) {
    // This binds against the window's root view, so it must be called after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHRegistrationActivity_ViewBinding(SHRegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCategryView = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategryView'", WZPCategorySelectView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SHRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategryView = null;
    target.mViewPager = null;

    // A second unbind throws before it gets here, so the base bindings are cleared only once.
    super.unbind();
  }
}
