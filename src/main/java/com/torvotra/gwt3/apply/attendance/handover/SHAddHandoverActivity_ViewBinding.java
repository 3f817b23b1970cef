/*
 * Binds the handover screen's four input fields and sends clicks on the successor label, the items
 * label and the next button to onClickView. The next button is bound only for its click and has no
 * field. The three clickable views are kept so unbind can remove their listeners. unbind then
 * clears the fields and calls the superclass unbind; a second call throws.
 */
package com.torvotra.gwt3.apply.attendance.handover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

public class SHAddHandoverActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHAddHandoverActivity target;

  private View jiebanNameView;
  private View jiaojieShixiangView;
  private View nextView;

  public SHAddHandoverActivity_ViewBinding(SHAddHandoverActivity target) {
    // The decor view is searched, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SHAddHandoverActivity_ViewBinding(final SHAddHandoverActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or is not an EditText.
    target.mJiaobanName = Utils.findRequiredViewAsType(source, R.id.m_jiaoban_name, "field 'mJiaobanName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_jieban_name, "field 'mJiebanName' and method 'onClickView'");
    target.mJiebanName = Utils.castView(view, R.id.m_jieban_name, "field 'mJiebanName'", TextView.class);
    jiebanNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_jiaojie_shixiang, "field 'mJiaojieShixiang' and method 'onClickView'");
    target.mJiaojieShixiang = Utils.castView(view, R.id.m_jiaojie_shixiang, "field 'mJiaojieShixiang'", TextView.class);
    jiaojieShixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.m_remark, "field 'mRemark'", EditText.class);
    // m_next has no field in the activity, so only its listener is attached, and the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.m_next, "method 'onClickView'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHAddHandoverActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJiaobanName = null;
    target.mJiebanName = null;
    target.mJiaojieShixiang = null;
    target.mRemark = null;

    jiebanNameView.setOnClickListener(null);
    jiebanNameView = null;
    jiaojieShixiangView.setOnClickListener(null);
    jiaojieShixiangView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // The superclass unbind runs after this class's own views are released.
    super.unbind();
  }
}
