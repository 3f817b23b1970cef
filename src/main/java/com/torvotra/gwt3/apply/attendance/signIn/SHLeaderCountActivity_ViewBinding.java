/*
 * Finds the one list view that SHLeaderCountActivity uses in a source view and stores it in
 * myItemList. unbind clears that field and then the base class bindings.
 */
package com.torvotra.gwt3.apply.attendance.signIn;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHLeaderCountActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHLeaderCountActivity target;

  @UiThread
  public SHLeaderCountActivity_ViewBinding(SHLeaderCountActivity target) {
    // The decor view is the source, which covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHLeaderCountActivity_ViewBinding(SHLeaderCountActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails if R.id.my_item_list is missing or is not a WZPWrapRecyclerView.
    target.myItemList = Utils.findRequiredViewAsType(source, R.id.my_item_list, "field 'myItemList'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHLeaderCountActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myItemList = null;

    super.unbind();
  }
}
