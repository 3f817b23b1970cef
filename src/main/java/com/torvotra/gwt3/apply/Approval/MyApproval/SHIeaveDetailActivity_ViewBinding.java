/*
 * Binds the leave detail screen's views into fields of an SHIeaveDetailActivity, wires six of them
 * to click handlers, and undoes all of this on unbind. The constructor finds each view by id under
 * a source root and casts it to the field's declared type. It attaches debounced listeners that
 * forward to onClickView or onClickTextView on the activity. The clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the activity's
 * fields. Construction must come before unbind, and unbind may succeed only once per instance.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.support.annotation.UiThread;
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

public class SHIeaveDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how unbind detects a
   * second call.
   */
  private SHIeaveDetailActivity target;

  /**
   * Raw views that carry listeners, kept only so unbind can remove those listeners; the activity's
   * fields for the same views are cleared separately.
   */
  private View myPhotoView;
  private View myDayDeatilView;
  private View myJieliNameView;
  private View myLishiJiluView;
  private View linOnClickOldView;
  private View linOnClickNewView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's inflated layout; call only after the content view is set.
   */
  @UiThread
  public SHIeaveDetailActivity_ViewBinding(SHIeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, with the field named in its message, if the id is
   * absent or the view has another type. A layout change that drops or retypes a view therefore
   * fails here at bind time, not later as a NullPointerException.
   */
  @UiThread
  public SHIeaveDetailActivity_ViewBinding(final SHIeaveDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myZhuanfaList = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list, "field 'myZhuanfaList'", WZPWrapRecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.myTittle = Utils.findRequiredViewAsType(source, R.id.my_tittle, "field 'myTittle'", TextView.class);
    // For a view that is both a field and a click target, the view is found once as a plain View
    // and then cast for the field; the uncast reference goes to myPhotoView for unbind.
    View view = Utils.findRequiredView(source, R.id.my_photo, "field 'myPhoto' and method 'onClickView'");
    target.myPhoto = Utils.castView(view, R.id.my_photo, "field 'myPhoto'", ImageView.class);
    myPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap calls onClickView once. The clicked
    // view is passed on so the handler can tell which of the four views routed to onClickView
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myGroupName = Utils.findRequiredViewAsType(source, R.id.my_group_name, "field 'myGroupName'", TextView.class);
    target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
    target.myState = Utils.findRequiredViewAsType(source, R.id.my_state, "field 'myState'", ImageView.class);
    target.myBianhao = Utils.findRequiredViewAsType(source, R.id.my_bianhao, "field 'myBianhao'", TextView.class);
    target.myGroup = Utils.findRequiredViewAsType(source, R.id.my_group, "field 'myGroup'", TextView.class);
    target.myLeaveType = Utils.findRequiredViewAsType(source, R.id.my_leave_type, "field 'myLeaveType'", TextView.class);
    target.myStartTime = Utils.findRequiredViewAsType(source, R.id.my_start_time, "field 'myStartTime'", TextView.class);
    target.myEndTime = Utils.findRequiredViewAsType(source, R.id.my_end_time, "field 'myEndTime'", TextView.class);
    target.myDay = Utils.findRequiredViewAsType(source, R.id.my_day, "field 'myDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_day_deatil, "field 'myDayDeatil' and method 'onClickView'");
    target.myDayDeatil = Utils.castView(view, R.id.my_day_deatil, "field 'myDayDeatil'", TextView.class);
    myDayDeatilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myLeaveReason = Utils.findRequiredViewAsType(source, R.id.my_leave_reason, "field 'myLeaveReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_jieli_name, "field 'myJieliName' and method 'onClickView'");
    target.myJieliName = Utils.castView(view, R.id.my_jieli_name, "field 'myJieliName'", TextView.class);
    myJieliNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myRemake = Utils.findRequiredViewAsType(source, R.id.my_remake, "field 'myRemake'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.myQingjiaLeixing = Utils.findRequiredViewAsType(source, R.id.my_qingjia_leixing, "field 'myQingjiaLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_lishi_jilu, "field 'myLishiJilu' and method 'onClickView'");
    target.myLishiJilu = Utils.castView(view, R.id.my_lishi_jilu, "field 'myLishiJilu'", TextView.class);
    myLishiJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myGroupEdit3 = Utils.findRequiredViewAsType(source, R.id.my_group_edit_3, "field 'myGroupEdit3'", LinearLayout.class);
    target.myGroupXiugai2 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_2, "field 'myGroupXiugai2'", LinearLayout.class);
    target.myGroupTongyi2 = Utils.findRequiredViewAsType(source, R.id.my_group_tongyi_2, "field 'myGroupTongyi2'", RelativeLayout.class);
    target.myGroupChexiao1 = Utils.findRequiredViewAsType(source, R.id.my_group_chexiao_1, "field 'myGroupChexiao1'", LinearLayout.class);
    target.myGroupXiugai1 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_1, "field 'myGroupXiugai1'", LinearLayout.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
    target.myImageTittle = Utils.findRequiredViewAsType(source, R.id.my_image_tittle, "field 'myImageTittle'", TextView.class);
    // Bound as a plain View with no cast, so any view type at that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The old and new toggles go to onClickTextView, not onClickView; both handlers receive the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.lin_onClick_old, "field 'linOnClickOld' and method 'onClickTextView'");
    target.linOnClickOld = Utils.castView(view, R.id.lin_onClick_old, "field 'linOnClickOld'", TextView.class);
    linOnClickOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(p0);
      }
    });
    target.linOld = Utils.findRequiredViewAsType(source, R.id.lin_old, "field 'linOld'", LinearLayout.class);
    target.myZhuanfaListNew = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_new, "field 'myZhuanfaListNew'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_onClick_new, "field 'linOnClickNew' and method 'onClickTextView'");
    target.linOnClickNew = Utils.castView(view, R.id.lin_onClick_new, "field 'linOnClickNew'", TextView.class);
    linOnClickNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(p0);
      }
    });
    target.linNew = Utils.findRequiredViewAsType(source, R.id.lin_new, "field 'linNew'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.m_scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  /**
   * Clears the activity's view fields, then detaches and drops the six listeners, then runs the
   * base unbind. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    SHIeaveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so even if a later step throws, a repeated call still fails at
    // the check above instead of clearing twice.
    this.target = null;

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
    target.myLeaveType = null;
    target.myStartTime = null;
    target.myEndTime = null;
    target.myDay = null;
    target.myDayDeatil = null;
    target.myLeaveReason = null;
    target.myJieliName = null;
    target.myRemake = null;
    target.bottom = null;
    target.myQingjiaLeixing = null;
    target.myLishiJilu = null;
    target.myGroupEdit3 = null;
    target.myGroupXiugai2 = null;
    target.myGroupTongyi2 = null;
    target.myGroupChexiao1 = null;
    target.myGroupXiugai1 = null;
    target.myRecyclerview = null;
    target.myImageTittle = null;
    target.view = null;
    target.linOnClickOld = null;
    target.linOld = null;
    target.myZhuanfaListNew = null;
    target.linOnClickNew = null;
    target.linNew = null;
    target.mScrollView = null;

    // Removing each listener matters because every anonymous listener captures the activity; left
    // in place, it would keep the activity reachable from the view.
    myPhotoView.setOnClickListener(null);
    myPhotoView = null;
    myDayDeatilView.setOnClickListener(null);
    myDayDeatilView = null;
    myJieliNameView.setOnClickListener(null);
    myJieliNameView = null;
    myLishiJiluView.setOnClickListener(null);
    myLishiJiluView = null;
    linOnClickOldView.setOnClickListener(null);
    linOnClickOldView = null;
    linOnClickNewView.setOnClickListener(null);
    linOnClickNewView = null;

    super.unbind();
  }
}
