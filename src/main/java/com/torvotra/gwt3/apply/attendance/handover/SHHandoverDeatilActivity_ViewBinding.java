/*
 * Looks up the five views that SHHandoverDeatilActivity fills with a record and stores them in its
 * fields. unbind sets them back to null. There are no click bindings here; item clicks are wired
 * in the activity.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHHandoverDeatilActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHHandoverDeatilActivity target;

  public SHHandoverDeatilActivity_ViewBinding(SHHandoverDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHHandoverDeatilActivity_ViewBinding(SHHandoverDeatilActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing or the view has a different type, so the window
    // must contain all five.
    target.mJiaoban = Utils.findRequiredViewAsType(source, R.id.m_jiaoban, "field 'mJiaoban'", TextView.class);
    target.mJieban = Utils.findRequiredViewAsType(source, R.id.m_jieban, "field 'mJieban'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.myShiwuList = Utils.findRequiredViewAsType(source, R.id.my_shiwu_list, "field 'myShiwuList'", WZPWrapRecyclerView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.m_remark, "field 'mRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    SHHandoverDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.mJiaoban = null;
    target.mJieban = null;
    target.mTime = null;
    target.myShiwuList = null;
    target.mRemark = null;

    super.unbind();
  }
}
