/*
 * Connects SHReceiveDepartmentActivity's one bound field, the recycler view, to the view with id
 * my_platform_list_notice under a root view. The single-argument constructor uses the window's
 * decor view as the root. The lookup throws if the view is absent or of another type. unbind nulls
 * the field, and a second call throws.
 */
package com.torvotra.gwt3.apply.announcement;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHReceiveDepartmentActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHReceiveDepartmentActivity target;

  @UiThread
  public SHReceiveDepartmentActivity_ViewBinding(SHReceiveDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHReceiveDepartmentActivity_ViewBinding(SHReceiveDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHReceiveDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    super.unbind();
  }
}
