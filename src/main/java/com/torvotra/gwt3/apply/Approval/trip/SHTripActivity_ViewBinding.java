/*
 * Looks up the activity's four text views and wires three click targets to onProcessViewClicked.
 * Those views are kept in fields so that unbind can detach the listeners and clear the activity's
 * references.
 */
package com.torvotra.gwt3.apply.Approval.trip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHTripActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHTripActivity target;

  private View view2131296294;

  private View view2131297259;

  private View view2131296525;

  @UiThread
  public SHTripActivity_ViewBinding(SHTripActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHTripActivity_ViewBinding(final SHTripActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or of the
    // wrong type.
    target.mOverTimeReason = Utils.findRequiredViewAsType(source, R.id.edit_meeting_content, "field 'mOverTimeReason'", TextView.class);
    target.mTripDays = Utils.findRequiredViewAsType(source, R.id.tv_show_trip_days, "field 'mTripDays'", TextView.class);
    target.mTripRemark = Utils.findRequiredViewAsType(source, R.id.et_trip_remark, "field 'mTripRemark'", TextView.class);
    target.mTripPartner = Utils.findRequiredViewAsType(source, R.id.et_trip_partner, "field 'mTripPartner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_trip, "method 'onProcessViewClicked'");
    view2131296294 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers one add, select or
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_reciver, "method 'onProcessViewClicked'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_out_submit, "method 'onProcessViewClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHTripActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOverTimeReason = null;
    target.mTripDays = null;
    target.mTripRemark = null;
    target.mTripPartner = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
