/*
 * Binds the views of SHChangePlanActivity's layout into the activity's fields and routes taps on
 * six views to target.onClickView. The constructor first lets the superclass bind its own views,
 * then looks up each view by id. Views that need a click listener are also kept in this object's
 * fields, so unbind can detach the listeners later. unbind can run only once: it clears the
 * activity's view fields, removes the six listeners, and then hands over to the superclass. A
 * second call throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHChangePlanActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null by unbind, and that null marks the bindings as already
   * cleared.
   */
  private SHChangePlanActivity target;

  /**
   * The views below keep a reference to each view that has a debounced click listener, so unbind
   * can detach the listener even after the activity's own fields are nulled.
   */
  private View mNextView;

  private View mAddTripView;

  private View mSmsCheckView;

  private View mSelectBeginTimeView;

  private View mSelectEndTimeView;

  private View mLeaderView;

  @UiThread
  public SHChangePlanActivity_ViewBinding(SHChangePlanActivity target) {
    // Uses the window's decor view as the root for all id lookups, so every bound id must exist
    // somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHChangePlanActivity_ViewBinding(final SHChangePlanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's Utils.findRequiredView throws when the id is absent, and the description
    // string is used in that error. mNext is both a field and a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    // DebouncingOnClickListener holds a static enabled flag that all instances share, so a second
    // tap on any debounced view is dropped until the re-enable posted after the first tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_trip, "field 'mAddTrip' and method 'onClickView'");
    target.mAddTrip = Utils.castView(view, R.id.add_trip, "field 'mAddTrip'", TextView.class);
    mAddTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind has nothing to detach
    // for them.
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_selected, "field 'mTvLeaderName'", TextView.class);
    // The et_phone view is bound as a TextView, so the activity sees only TextView methods on
    // mTvLeaderPhone.
    target.mTvLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mTvLeaderPhone'", TextView.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.edit_meeting_content, "field 'mRemarkEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mSmsCheck' and method 'onClickView'");
    target.mSmsCheck = Utils.castView(view, R.id.checkbox, "field 'mSmsCheck'", CheckBox.class);
    mSmsCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add_top, "field 'mRlAdd'", RelativeLayout.class);
    target.mRlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'mRlPerson'", RelativeLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
    target.mLastLine = Utils.findRequiredView(source, R.id.last_line, "field 'mLastLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_study_list, "field 'mRecyclerView'", WZPWrapRecyclerView.class);
    // The two time rows and the leader row are click targets only, with no activity field. This
    // object's fields are their only stored references.
    view = Utils.findRequiredView(source, R.id.rl_select_begin_time, "method 'onClickView'");
    mSelectBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_endtime, "method 'onClickView'");
    mSelectEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leader, "method 'onClickView'");
    mLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SHChangePlanActivity target = this.target;
    // Guards against a second unbind. The target is detached before any cleanup, so a failure
    // during cleanup still leaves the bindings marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mAddTrip = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvLeaderName = null;
    target.mTvLeaderPhone = null;
    target.mRemarkEdit = null;
    target.mSmsCheck = null;
    target.mRlAdd = null;
    target.mRlPerson = null;
    target.mLine = null;
    target.mLastLine = null;
    target.mRecyclerView = null;

    // Replacing each listener with null drops the anonymous listeners that capture target, so the
    // views no longer reach the activity.
    mNextView.setOnClickListener(null);
    mNextView = null;
    mAddTripView.setOnClickListener(null);
    mAddTripView = null;
    mSmsCheckView.setOnClickListener(null);
    mSmsCheckView = null;
    mSelectBeginTimeView.setOnClickListener(null);
    mSelectBeginTimeView = null;
    mSelectEndTimeView.setOnClickListener(null);
    mSelectEndTimeView = null;
    mLeaderView.setOnClickListener(null);
    mLeaderView = null;

    // The superclass is unbound last, after this class has cleared its own bindings.
    super.unbind();
  }
}
