/*
 * Wires SHGoOutActivity's fields and clicks. It looks up each required view in the source view,
 * casts it and assigns it to the activity. Both the get-location and submit controls get
 * debouncing listeners that call onProcessViewClicked. unbind undoes this: it clears the fields,
 * detaches the listeners, then calls the superclass.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHGoOutActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  private SHGoOutActivity target;

  /**
   * These views are kept so unbind can remove their click listeners.
   */
  private View view2131297471;
  private View view2131296525;

  @UiThread
  public SHGoOutActivity_ViewBinding(SHGoOutActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHGoOutActivity_ViewBinding(final SHGoOutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTimeFragment = Utils.findRequiredViewAsType(source, R.id.time_fragment, "field 'mTimeFragment'", SHTimeLayout.class);
    target.mShowLocation = Utils.findRequiredViewAsType(source, R.id.tv_show_location, "field 'mShowLocation'", TextView.class);
    // One lookup serves both the mGetLocation field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_get_location, "field 'mGetLocation' and method 'onProcessViewClicked'");
    target.mGetLocation = Utils.castView(view, R.id.tv_get_location, "field 'mGetLocation'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.edit_meeting_content, "field 'mEtReason'", EditText.class);
    target.mRlTimeGet = Utils.findRequiredViewAsType(source, R.id.rl_get_location_time, "field 'mRlTimeGet'", RelativeLayout.class);
    target.mShowTimeGet = Utils.findRequiredViewAsType(source, R.id.tv_get_location_show_time, "field 'mShowTimeGet'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.mApprovalGap = Utils.findRequiredView(source, R.id.approval_gap, "field 'mApprovalGap'");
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
    SHGoOutActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeFragment = null;
    target.mShowLocation = null;
    target.mGetLocation = null;
    target.mEtReason = null;
    target.mRlTimeGet = null;
    target.mShowTimeGet = null;
    target.mApprovalGap = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;

    super.unbind();
  }
}
