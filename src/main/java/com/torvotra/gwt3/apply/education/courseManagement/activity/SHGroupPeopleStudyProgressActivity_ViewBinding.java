/*
 * Binds the study-progress list view into myNotSignedPeople on top of the base class bindings, and
 * clears it again in unbind.
 */
package com.torvotra.gwt3.apply.education.courseManagement.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHGroupPeopleStudyProgressActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHGroupPeopleStudyProgressActivity target;

  @UiThread
  public SHGroupPeopleStudyProgressActivity_ViewBinding(SHGroupPeopleStudyProgressActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHGroupPeopleStudyProgressActivity_ViewBinding(SHGroupPeopleStudyProgressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.myNotSignedPeople = Utils.findRequiredViewAsType(source, R.id.my_not_signed_people, "field 'myNotSignedPeople'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHGroupPeopleStudyProgressActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNotSignedPeople = null;

    super.unbind();
  }
}
