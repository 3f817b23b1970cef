/*
 * Looks up the record list and the empty view by id and assigns them to the activity's fields.
 * unbind nulls both fields and then releases the base bindings. The activity's initData uses these
 * fields, so binding must already be done when it runs.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWaiDiaoRecordActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWaiDiaoRecordActivity target;

  public SHWaiDiaoRecordActivity_ViewBinding(SHWaiDiaoRecordActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SHWaiDiaoRecordActivity_ViewBinding(SHWaiDiaoRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myWaidiaoRecord = Utils.findRequiredViewAsType(source, R.id.my_waidiao_record, "field 'myWaidiaoRecord'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHWaiDiaoRecordActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWaidiaoRecord = null;
    target.nodate = null;

    super.unbind();
  }
}
