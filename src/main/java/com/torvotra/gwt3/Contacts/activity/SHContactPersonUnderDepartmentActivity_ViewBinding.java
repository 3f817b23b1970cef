/*
 * Connects the activity's annotated fields to views found under a source view and routes the
 * search button's clicks to the activity's no-argument onClick(). unbind reverses both. The parent
 * binding runs first in the constructor and last in unbind, so base-class views are bound before
 * this class's views and cleared after them.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactPersonUnderDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHContactPersonUnderDepartmentActivity target;

  private View searchView;

  @UiThread
  public SHContactPersonUnderDepartmentActivity_ViewBinding(
      SHContactPersonUnderDepartmentActivity target) {
    // Given only the activity, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHContactPersonUnderDepartmentActivity_ViewBinding(
      final SHContactPersonUnderDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent, and typed lookups also throw when the view has
    // another type, so the layout must contain all six views.
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", WZPWrapRecyclerView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRvDepartment'", WZPWrapRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    View view;
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHContactPersonUnderDepartmentActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPerson = null;
    target.mRvDepartment = null;
    target.mNestedScrollView = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.mViewLine = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
