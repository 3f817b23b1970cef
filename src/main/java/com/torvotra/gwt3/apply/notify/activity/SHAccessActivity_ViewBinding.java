/*
 * Butterknife view binding for SHAccessActivity. After the base binding runs, the constructors
 * look up the two recycler views and linColor by id and assign them to the activity's fields,
 * failing if one is missing or has the wrong type. unbind clears these fields and may run only
 * once.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAccessActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAccessActivity target;

  @UiThread
  public SHAccessActivity_ViewBinding(SHAccessActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAccessActivity_ViewBinding(SHAccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNotAccessGroup = Utils.findRequiredViewAsType(source, R.id.m_not_access_group, "field 'mNotAccessGroup'", WZPWrapRecyclerView.class);
    target.mNotAccessPeople = Utils.findRequiredViewAsType(source, R.id.m_not_access_people, "field 'mNotAccessPeople'", WZPWrapRecyclerView.class);
    target.linColor = Utils.findRequiredView(source, R.id.lin_color, "field 'linColor'");
  }

  @Override
  public void unbind() {
    SHAccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotAccessGroup = null;
    target.mNotAccessPeople = null;
    target.linColor = null;

    super.unbind();
  }
}
