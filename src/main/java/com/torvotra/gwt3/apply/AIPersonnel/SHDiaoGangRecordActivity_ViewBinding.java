/*
 * Binds the record list and the empty view of SHDiaoGangRecordActivity by id and clears them on
 * unbind; unlike the adjustment form, neither view gets a click listener.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHDiaoGangRecordActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHDiaoGangRecordActivity target;

  @UiThread
  public SHDiaoGangRecordActivity_ViewBinding(SHDiaoGangRecordActivity target) {
    // Searches the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDiaoGangRecordActivity_ViewBinding(SHDiaoGangRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myDiaogangRecord = Utils.findRequiredViewAsType(source, R.id.my_diaogang_record, "field 'myDiaogangRecord'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHDiaoGangRecordActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDiaogangRecord = null;
    target.nodate = null;

    super.unbind();
  }
}
