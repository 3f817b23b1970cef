/*
 * Binds the recycler view field of SHAllSignedPeopleStateActivity by id and clears it on unbind,
 * leaving the base activity's views to SHBaseActivity_ViewBinding.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAllSignedPeopleStateActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAllSignedPeopleStateActivity target;

  @UiThread
  public SHAllSignedPeopleStateActivity_ViewBinding(SHAllSignedPeopleStateActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAllSignedPeopleStateActivity_ViewBinding(SHAllSignedPeopleStateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.myNotSignedPeople = Utils.findRequiredViewAsType(source, R.id.my_not_signed_people, "field 'myNotSignedPeople'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAllSignedPeopleStateActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNotSignedPeople = null;

    super.unbind();
  }
}
