/*
 * Binds SHTimeFragment's begin time, end time and duration texts, and hooks the two time rows to
 * onViewClicked. The rows are not stored on the fragment; this class keeps them only to detach
 * their listeners in unbind. Both rows share one handler, which receives the tapped view so it can
 * tell begin from end.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

/**
 * Binds the time texts of layout_approval and sends taps on the two time rows to onViewClicked.
 */
public class SHTimeFragment_ViewBinding implements Unbinder {
  private SHTimeFragment target;

  private View rlSelectBeginTimeView;

  private View rlSelectEndtimeView;

  @UiThread
  public SHTimeFragment_ViewBinding(final SHTimeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    // Click-only lookup: the row must exist, but no field is assigned, so the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.rl_select_begin_time, "method 'onViewClicked'");
    rlSelectBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_endtime, "method 'onViewClicked'");
    rlSelectEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SHTimeFragment target = this.target;
    // A second unbind throws, since a null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mDuration = null;

    // Listeners are removed before the view references are dropped, because after that nothing
    // here can reach the rows.
    rlSelectBeginTimeView.setOnClickListener(null);
    rlSelectBeginTimeView = null;
    rlSelectEndtimeView.setOnClickListener(null);
    rlSelectEndtimeView = null;
  }
}
