/*
 * Binds the detail screen's layout views to fields of SHAddWordDetailActivity and wires two
 * clickable text views to its onClickTextView handler. The constructor looks up each required view
 * under a root view, casts it and stores it on the activity, keeping the two clickable views in
 * its own fields. unbind reverses that work, nulling every bound field and detaching both
 * listeners, then hands off to the base binding. The binding is single-use: after one unbind, a
 * second call throws.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAddWordDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; set to null by the first unbind, which is what
   * makes a second unbind fail.
   */
  private SHAddWordDetailActivity target;

  /**
   * Held so unbind can detach the listener set on this view; the field name is used as it stands.
   */
  private View view2131296637;

  private View view2131296636;

  public SHAddWordDetailActivity_ViewBinding(SHAddWordDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SHAddWordDetailActivity_ViewBinding(final SHAddWordDetailActivity target, View source) {
    // The base binding attaches its own fields first, under the same root.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.myZhuanfaList = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list, "field 'myZhuanfaList'", WZPWrapRecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.myTittle = Utils.findRequiredViewAsType(source, R.id.my_tittle, "field 'myTittle'", TextView.class);
    target.myPhoto = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'myPhoto'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myGroupName = Utils.findRequiredViewAsType(source, R.id.my_group_name, "field 'myGroupName'", TextView.class);
    target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
    target.myState = Utils.findRequiredViewAsType(source, R.id.my_state, "field 'myState'", ImageView.class);
    target.myBianhao = Utils.findRequiredViewAsType(source, R.id.my_bianhao, "field 'myBianhao'", TextView.class);
    target.myGroup = Utils.findRequiredViewAsType(source, R.id.my_group, "field 'myGroup'", TextView.class);
    target.myWorkName = Utils.findRequiredViewAsType(source, R.id.my_work_name, "field 'myWorkName'", TextView.class);
    target.myStartTime = Utils.findRequiredViewAsType(source, R.id.my_start_time, "field 'myStartTime'", TextView.class);
    target.myEndTime = Utils.findRequiredViewAsType(source, R.id.my_end_time, "field 'myEndTime'", TextView.class);
    target.myDay = Utils.findRequiredViewAsType(source, R.id.my_day, "field 'myDay'", TextView.class);
    target.myDayDeatil = Utils.findRequiredViewAsType(source, R.id.my_day_deatil, "field 'myDayDeatil'", TextView.class);
    target.myLeaveReason = Utils.findRequiredViewAsType(source, R.id.my_leave_reason, "field 'myLeaveReason'", TextView.class);
    target.myCopyList = Utils.findRequiredViewAsType(source, R.id.my_copy_list, "field 'myCopyList'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.myGroupEdit3 = Utils.findRequiredViewAsType(source, R.id.my_group_edit_3, "field 'myGroupEdit3'", LinearLayout.class);
    target.myGroupXiugai2 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_2, "field 'myGroupXiugai2'", LinearLayout.class);
    target.myGroupTongyi2 = Utils.findRequiredViewAsType(source, R.id.my_group_tongyi_2, "field 'myGroupTongyi2'", RelativeLayout.class);
    target.myGroupChexiao1 = Utils.findRequiredViewAsType(source, R.id.my_group_chexiao_1, "field 'myGroupChexiao1'", LinearLayout.class);
    target.myGroupXiugai1 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_1, "field 'myGroupXiugai1'", LinearLayout.class);
    // The view is found once and then cast, so the same instance is stored on the activity, kept
    // here for unbind, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.lin_onClick_old, "field 'linOnClickOld' and method 'onClickTextView'");
    target.linOnClickOld = Utils.castView(view, R.id.lin_onClick_old, "field 'linOnClickOld'", TextView.class);
    view2131296637 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap reaches onClickTextView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(p0);
      }
    });
    target.linOld = Utils.findRequiredViewAsType(source, R.id.lin_old, "field 'linOld'", LinearLayout.class);
    target.myZhuanfaListNew = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_new, "field 'myZhuanfaListNew'", WZPWrapRecyclerView.class);
    // The old and new toggles both call onClickTextView, so that method has to tell them apart
    // from the view it is passed.
    view = Utils.findRequiredView(source, R.id.lin_onClick_new, "field 'linOnClickNew' and method 'onClickTextView'");
    target.linOnClickNew = Utils.castView(view, R.id.lin_onClick_new, "field 'linOnClickNew'", TextView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(p0);
      }
    });
    target.linNew = Utils.findRequiredViewAsType(source, R.id.lin_new, "field 'linNew'", LinearLayout.class);
    target.myWorkReson = Utils.findRequiredViewAsType(source, R.id.my_work_reson, "field 'myWorkReson'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.m_scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared before any other work, so a repeated call
    // hits the null check and throws instead of clearing twice.
    SHAddWordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not used or
    // kept after the binding is released.
    target.myZhuanfaList = null;
    target.recyclerview = null;
    target.myTittle = null;
    target.myPhoto = null;
    target.myName = null;
    target.myGroupName = null;
    target.myTime = null;
    target.myState = null;
    target.myBianhao = null;
    target.myGroup = null;
    target.myWorkName = null;
    target.myStartTime = null;
    target.myEndTime = null;
    target.myDay = null;
    target.myDayDeatil = null;
    target.myLeaveReason = null;
    target.myCopyList = null;
    target.bottom = null;
    target.myGroupEdit3 = null;
    target.myGroupXiugai2 = null;
    target.myGroupTongyi2 = null;
    target.myGroupChexiao1 = null;
    target.myGroupXiugai1 = null;
    target.linOnClickOld = null;
    target.linOld = null;
    target.myZhuanfaListNew = null;
    target.linOnClickNew = null;
    target.linNew = null;
    target.myWorkReson = null;
    target.mScrollView = null;

    // Removing the listener matters because the anonymous listener captures target; without it the
    // view would still hold the activity.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
