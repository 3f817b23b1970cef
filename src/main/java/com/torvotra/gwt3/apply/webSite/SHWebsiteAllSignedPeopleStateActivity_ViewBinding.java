/*
 * Binds the activity's RecyclerView field to the my_not_signed_people view through ButterKnife and
 * clears it again on unbind. The base class binding runs first on bind and last on unbind.
 */
package com.torvotra.gwt3.apply.webSite;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWebsiteAllSignedPeopleStateActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebsiteAllSignedPeopleStateActivity target;

  @UiThread
  public SHWebsiteAllSignedPeopleStateActivity_ViewBinding(SHWebsiteAllSignedPeopleStateActivity target) {
    // Uses the window's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHWebsiteAllSignedPeopleStateActivity_ViewBinding(SHWebsiteAllSignedPeopleStateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws here if the view is missing or is not a WZPWrapRecyclerView.
    target.myNotSignedPeople = Utils.findRequiredViewAsType(source, R.id.my_not_signed_people, "field 'myNotSignedPeople'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHWebsiteAllSignedPeopleStateActivity target = this.target;
    // Nulls the target on the first unbind, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNotSignedPeople = null;

    super.unbind();
  }
}
