/*
 * Binds SHPersonalRecordActivity's two recycler views, record_1 and record_2, to mPart1 and mPart2
 * for ButterKnife, after the base binding runs. unbind nulls both fields before calling the base
 * unbind, and a second call throws.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPersonalRecordActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHPersonalRecordActivity target;

  public SHPersonalRecordActivity_ViewBinding(SHPersonalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHPersonalRecordActivity_ViewBinding(SHPersonalRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or is not a WZPWrapRecyclerView.
    target.mPart1 = Utils.findRequiredViewAsType(source, R.id.record_1, "field 'mPart1'", WZPWrapRecyclerView.class);
    target.mPart2 = Utils.findRequiredViewAsType(source, R.id.record_2, "field 'mPart2'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHPersonalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPart1 = null;
    target.mPart2 = null;

    super.unbind();
  }
}
