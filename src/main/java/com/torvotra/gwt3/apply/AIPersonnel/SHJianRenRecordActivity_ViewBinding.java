/*
 * Wires the activity's record list and empty view to their layout ids. The lookup fails if a view
 * is missing or has the wrong type. unbind clears both fields, and a second call throws.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJianRenRecordActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJianRenRecordActivity target;

  @UiThread
  public SHJianRenRecordActivity_ViewBinding(SHJianRenRecordActivity target) {
    // By default views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJianRenRecordActivity_ViewBinding(SHJianRenRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myJianrenRecord = Utils.findRequiredViewAsType(source, R.id.my_jianren_record, "field 'myJianrenRecord'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHJianRenRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJianrenRecord = null;
    target.nodate = null;

    super.unbind();
  }
}
