/*
 * Binds SHAssessPeopleActivity's myAccessPeople field to the view R.id.my_access_people after the
 * base class binds its own views, and clears that field again in unbind.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAssessPeopleActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAssessPeopleActivity target;

  @UiThread
  public SHAssessPeopleActivity_ViewBinding(SHAssessPeopleActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAssessPeopleActivity_ViewBinding(SHAssessPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myAccessPeople = Utils.findRequiredViewAsType(source, R.id.my_access_people, "field 'myAccessPeople'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAssessPeopleActivity target = this.target;
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAccessPeople = null;

    super.unbind();
  }
}
