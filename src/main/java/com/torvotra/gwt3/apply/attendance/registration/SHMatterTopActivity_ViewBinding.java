/*
 * Binds the report screen's leader TextView and remark EditText onto SHMatterTopActivity and sends
 * debounced next-button clicks to its no-argument onClick. unbind clears these fields, detaches
 * the listener, then releases the parent binding, and throws if run twice.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

public class SHMatterTopActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHMatterTopActivity target;

  private View mNextView;

  public SHMatterTopActivity_ViewBinding(SHMatterTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHMatterTopActivity_ViewBinding(final SHMatterTopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopLingdao = Utils.findRequiredViewAsType(source, R.id.m_top_lingdao, "field 'mTopLingdao'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.m_remark, "field 'mRemark'", EditText.class);
    View view;
    // The next button is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.m_next, "method 'onClick'");
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHMatterTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLingdao = null;
    target.mRemark = null;

    mNextView.setOnClickListener(null);
    mNextView = null;

    super.unbind();
  }
}
