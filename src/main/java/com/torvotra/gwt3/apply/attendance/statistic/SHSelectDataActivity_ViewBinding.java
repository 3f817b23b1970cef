/*
 * Binds the start and end date views of SHSelectDataActivity and routes taps on both to its
 * onClickView after the base activity binding has bound its own views. The views are also kept in
 * fields here, so unbind can remove their listeners after nulling the activity's fields, before
 * the base class clears its part.
 */
package com.torvotra.gwt3.apply.attendance.statistic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds the two dates of activity_select_time and sends taps on them to onClickView.
 */
public class SHSelectDataActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSelectDataActivity target;

  /**
   * This is the same view as target.mStartTime; it is kept for unbind because that field is nulled
   * first.
   */
  private View mStartTimeView;

  private View mEndTimeView;

  @UiThread
  public SHSelectDataActivity_ViewBinding(SHSelectDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectDataActivity_ViewBinding(final SHSelectDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_start_time, "field 'mStartTime' and method 'onClickView'");
    target.mStartTime = Utils.castView(view, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    mStartTimeView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap cannot open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Both views share onClickView, which has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.m_end_time, "field 'mEndTime' and method 'onClickView'");
    target.mEndTime = Utils.castView(view, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSelectDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;

    // Removing the listeners drops their reference to the activity held by the views.
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;

    // The base bindings are released after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
