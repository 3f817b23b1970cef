/*
 * Binds the single recycler view of SHUpLoadedFuJianActivity to its userFujianList field and
 * clears it again on unbind. This sits on top of the base activity's binding, which runs first and
 * is released last.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHUpLoadedFuJianActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHUpLoadedFuJianActivity target;

  public SHUpLoadedFuJianActivity_ViewBinding(SHUpLoadedFuJianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHUpLoadedFuJianActivity_ViewBinding(SHUpLoadedFuJianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userFujianList = Utils.findRequiredViewAsType(source, R.id.user_fujian_list, "field 'userFujianList'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHUpLoadedFuJianActivity target = this.target;
    // Guards against a second unbind; the target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFujianList = null;

    super.unbind();
  }
}
