/*
 * Finds the submit button and the recycler view of SHAttendanceAddPlanActivity in a root view,
 * stores them in its fields, and sends submit clicks to onCurrentViewClicked. The footer controls
 * are wired by the activity, not here. unbind clears the fields and the listener, and it throws if
 * called twice.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAttendanceAddPlanActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHAttendanceAddPlanActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View toSubmitView;

  public SHAttendanceAddPlanActivity_ViewBinding(SHAttendanceAddPlanActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public SHAttendanceAddPlanActivity_ViewBinding(final SHAttendanceAddPlanActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_submit, "field 'toSubmit' and method 'onCurrentViewClicked'");
    target.toSubmit = Utils.castView(view, R.id.to_submit, "field 'toSubmit'", RTextView.class);
    toSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAttendanceAddPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toSubmit = null;
    target.mRecyclerview = null;

    toSubmitView.setOnClickListener(null);
    toSubmitView = null;

    super.unbind();
  }
}
