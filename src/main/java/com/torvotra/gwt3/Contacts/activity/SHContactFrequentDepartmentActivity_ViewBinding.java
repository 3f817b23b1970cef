/*
 * Binds the frequent-department screen's views into its activity's fields by resource id, and
 * undoes that in unbind. The constructor first lets the base binding attach its own views. It then
 * looks up three recycler views, the menu and title text views, the search layout and a gap view,
 * and fails if any is absent from the layout. Only the search view gets a click listener, kept in
 * searchView so unbind can detach it.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactFrequentDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHContactFrequentDepartmentActivity target;

  private View searchView;

  @UiThread
  public SHContactFrequentDepartmentActivity_ViewBinding(SHContactFrequentDepartmentActivity target) {
    // With no explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHContactFrequentDepartmentActivity_ViewBinding(SHContactFrequentDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mPersonUnderDepartmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v3, "field 'mPersonUnderDepartmentRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    searchView = view;
    // The debouncing listener passes the clicked view to processCurrentView, so the activity can
    // tell click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mViewGap = Utils.findRequiredView(source, R.id.view_gap, "field 'mViewGap'");
  }

  @Override
  public void unbind() {
    SHContactFrequentDepartmentActivity target = this.target;
    // Nulling target right after this check marks the binding as spent, so a second unbind call
    // throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mPersonRecyclerview = null;
    target.mPersonUnderDepartmentRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.search = null;
    target.mViewGap = null;

    searchView.setOnClickListener(null);
    searchView = null;

    // The base binding releases its own views last, after this class's fields and listener are
    // cleared.
    super.unbind();
  }
}
