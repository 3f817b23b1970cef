/*
 * Binds the go-out detail screen's views into an SHShangGoOutDetailActivity and wires the old and
 * new toggle views to its onClickTextView. Every other view, myPhoto included, is bound as a field
 * only, with no listener. The two clickable views are also kept here so unbind can detach their
 * listeners after nulling the activity's fields. unbind then calls the base unbind and rejects a
 * second call.
 */
package com.torvotra.gwt3.apply.Approval.MyApproval;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class SHShangGoOutDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SHShangGoOutDetailActivity target;

  /**
   * Only these two views get listeners, so only their raw references need to be kept.
   */
  private View linOnClickOldView;
  private View linOnClickNewView;

  /**
   * Searches from the decor view, so the activity's layout must be inflated before this runs.
   */
  @UiThread
  public SHShangGoOutDetailActivity_ViewBinding(SHShangGoOutDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException with the field named in its message, stopping the bind at the first
   * failure.
   */
  @UiThread
  public SHShangGoOutDetailActivity_ViewBinding(final SHShangGoOutDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.myShangGoList = Utils.findRequiredViewAsType(source, R.id.my_shang_go_list, "field 'myShangGoList'", WZPWrapRecyclerView.class);
    target.myTittle = Utils.findRequiredViewAsType(source, R.id.my_tittle, "field 'myTittle'", TextView.class);
    // Looked up with a type check only; unlike the toggles below, no click handler is attached.
    target.myPhoto = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'myPhoto'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myGroupName = Utils.findRequiredViewAsType(source, R.id.my_group_name, "field 'myGroupName'", TextView.class);
    target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
    target.myState = Utils.findRequiredViewAsType(source, R.id.my_state, "field 'myState'", ImageView.class);
    target.myGoDay = Utils.findRequiredViewAsType(source, R.id.my_go_day, "field 'myGoDay'", TextView.class);
    target.myGoRemark = Utils.findRequiredViewAsType(source, R.id.my_go_remark, "field 'myGoRemark'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.myZhuanfaList = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list, "field 'myZhuanfaList'", WZPWrapRecyclerView.class);
    target.myBianhao = Utils.findRequiredViewAsType(source, R.id.my_bianhao, "field 'myBianhao'", TextView.class);
    target.myGroup = Utils.findRequiredViewAsType(source, R.id.my_group, "field 'myGroup'", TextView.class);
    target.myRason = Utils.findRequiredViewAsType(source, R.id.my_rason, "field 'myRason'", TextView.class);
    target.myGoName = Utils.findRequiredViewAsType(source, R.id.my_go_name, "field 'myGoName'", TextView.class);
    target.myGroupEdit3 = Utils.findRequiredViewAsType(source, R.id.my_group_edit_3, "field 'myGroupEdit3'", LinearLayout.class);
    target.myGroupXiugai2 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_2, "field 'myGroupXiugai2'", LinearLayout.class);
    target.myGroupTongyi2 = Utils.findRequiredViewAsType(source, R.id.my_group_tongyi_2, "field 'myGroupTongyi2'", RelativeLayout.class);
    target.myGroupChexiao1 = Utils.findRequiredViewAsType(source, R.id.my_group_chexiao_1, "field 'myGroupChexiao1'", LinearLayout.class);
    target.myGroupXiugai1 = Utils.findRequiredViewAsType(source, R.id.my_group_xiugai_1, "field 'myGroupXiugai1'", LinearLayout.class);
    // Found once, cast for the linOnClickOld field, and kept uncast in linOnClickOldView for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.lin_onClick_old, "field 'linOnClickOld' and method 'onClickTextView'");
    target.linOnClickOld = Utils.castView(view, R.id.lin_onClick_old, "field 'linOnClickOld'", TextView.class);
    linOnClickOldView = view;
    // The debounced listener drops a click that comes before the previous one has been released on
    // the main thread, so a double tap reaches onClickTextView once. p0 is the tapped view, so the
    // handler can tell old from new.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextView(p0);
      }
    });
    target.linOld = Utils.findRequiredViewAsType(source, R.id.lin_old, "field 'linOld'", LinearLayout.class);
    target.myZhuanfaListNew = Utils.findRequiredViewAsType(source, R.id.my_zhuanfa_list_new, "field 'myZhuanfaListNew'", WZPWrapRecyclerView.class);
    // Same pattern as the old toggle: one lookup, a cast for the field, and the raw view kept for
    // unbind.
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
   * Order matters: target is read and nulled first so a repeated call throws, then the fields are
   * cleared, then the listeners, then the base class.
   */
  @Override
  public void unbind() {
    SHShangGoOutDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShangGoList = null;
    target.myTittle = null;
    target.myPhoto = null;
    target.myName = null;
    target.myGroupName = null;
    target.myTime = null;
    target.myState = null;
    target.myGoDay = null;
    target.myGoRemark = null;
    target.bottom = null;
    target.myZhuanfaList = null;
    target.myBianhao = null;
    target.myGroup = null;
    target.myRason = null;
    target.myGoName = null;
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
    target.mScrollView = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    linOnClickOldView.setOnClickListener(null);
    linOnClickOldView = null;
    linOnClickNewView.setOnClickListener(null);
    linOnClickNewView = null;

    super.unbind();
  }
}
