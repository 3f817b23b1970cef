/*
 * Binds the activity's views after the base binding: each field is looked up by id in the source
 * view and cast to its type. The search view gets a debounced click listener that forwards to
 * processCurrentView. unbind clears the fields and that listener before delegating to the base
 * class, and a second call throws.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactMineDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHContactMineDepartmentActivity target;

  private View searchView;

  public SHContactMineDepartmentActivity_ViewBinding(SHContactMineDepartmentActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SHContactMineDepartmentActivity_ViewBinding(final SHContactMineDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type fails at bind time, naming the quoted field in the error.
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mDepartmentRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mDepartmentRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    // The raw view is kept so unbind can detach its listener after target.search has been cleared.
    searchView = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps opens search only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHContactMineDepartmentActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonRecyclerview = null;
    target.mDepartmentRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.search = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
