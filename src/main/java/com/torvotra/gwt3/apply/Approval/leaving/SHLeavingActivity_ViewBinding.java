/*
 * Connects SHLeavingActivity's views and clicks to its layout. The constructor assigns five fields
 * from the source view by id and gives the type, relay and submit rows a debouncing listener that
 * calls onProcessViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners.
 */
package com.torvotra.gwt3.apply.Approval.leaving;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.goOut.SHTimeLayout;
import com.torvotra.gwt3.common.base.SHBaseFragmentActivity_ViewBinding;

public class SHLeavingActivity_ViewBinding extends SHBaseFragmentActivity_ViewBinding {
  /**
   * Becomes null in unbind, and a second unbind checks for that.
   */
  private SHLeavingActivity target;

  private View rlLeavingTypeView;
  private View rlSelectReciverView;
  private View leavingSubmitView;

  @UiThread
  public SHLeavingActivity_ViewBinding(SHLeavingActivity target) {
    // When no source view is given, the activity window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHLeavingActivity_ViewBinding(final SHLeavingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the layout lacks the id or the view has the wrong
    // type.
    target.mLeavingType = Utils.findRequiredViewAsType(source, R.id.tv_show_leaving_type, "field 'mLeavingType'", TextView.class);
    target.mOverTimeReason = Utils.findRequiredViewAsType(source, R.id.edit_meeting_content, "field 'mOverTimeReason'", EditText.class);
    target.mTvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_reciver, "field 'mTvShowName'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mRemark'", EditText.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_fragment, "field 'mTimeLayout'", SHTimeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_leaving_type, "method 'onProcessViewClicked'");
    rlLeavingTypeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_reciver, "method 'onProcessViewClicked'");
    rlSelectReciverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaving_submit, "method 'onProcessViewClicked'");
    leavingSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHLeavingActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeavingType = null;
    target.mOverTimeReason = null;
    target.mTvShowName = null;
    target.mRemark = null;
    target.mTimeLayout = null;

    // Detaches the listeners so the views no longer call into the activity.
    rlLeavingTypeView.setOnClickListener(null);
    rlLeavingTypeView = null;
    rlSelectReciverView.setOnClickListener(null);
    rlSelectReciverView = null;
    leavingSubmitView.setOnClickListener(null);
    leavingSubmitView = null;

    super.unbind();
  }
}
