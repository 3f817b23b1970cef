/*
 * Binds the two views that SHAttendanceHisListActivity needs, on top of the base activity's
 * bindings, and releases them again on unbind.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.view.View;

import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAttendanceHisListActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAttendanceHisListActivity target;

  public SHAttendanceHisListActivity_ViewBinding(SHAttendanceHisListActivity target) {
    // Uses the window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SHAttendanceHisListActivity_ViewBinding(SHAttendanceHisListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.toSubmit = Utils.findRequiredViewAsType(source, R.id.to_submit, "field 'toSubmit'", RTextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAttendanceHisListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toSubmit = null;
    target.mRecyclerview = null;

    super.unbind();
  }
}
