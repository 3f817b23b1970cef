/*
 * Connects the activity's recycler view, breadcrumb text and title fields to views found by id
 * under a root view. It routes clicks on the search view to processCurrentView through a
 * debouncing listener, and unbind reverses this, throwing if it runs twice.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactDepartmentUnderGroupActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHContactDepartmentUnderGroupActivity target;

  /**
   * Kept so that unbind can detach the search click listener.
   */
  private View view7f090408;

  public SHContactDepartmentUnderGroupActivity_ViewBinding(
      SHContactDepartmentUnderGroupActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SHContactDepartmentUnderGroupActivity_ViewBinding(
      final SHContactDepartmentUnderGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'processCurrentView'");
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHContactDepartmentUnderGroupActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;

    view7f090408.setOnClickListener(null);
    view7f090408 = null;

    super.unbind();
  }
}
