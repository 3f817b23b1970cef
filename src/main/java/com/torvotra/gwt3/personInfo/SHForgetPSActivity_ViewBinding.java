/*
 * Connects SHForgetPSActivity's phone field, code field and code button to their layout views, and
 * routes taps on the button through a debouncing listener to the activity's no-argument onClick.
 * The button view is kept in view2131296765 so that unbind can detach its listener; unbind then
 * clears the activity's fields and may be called only once.
 */
package com.torvotra.gwt3.personInfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHMsgCodeButton;

public class SHForgetPSActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHForgetPSActivity target;

  private View view2131296765;

  public SHForgetPSActivity_ViewBinding(SHForgetPSActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must already be
    // set or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public SHForgetPSActivity_ViewBinding(final SHForgetPSActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mForgetPhone = Utils.findRequiredViewAsType(source, R.id.m_forget_phone, "field 'mForgetPhone'", REditText.class);
    target.mForgetNumber = Utils.findRequiredViewAsType(source, R.id.m_forget_number, "field 'mForgetNumber'", REditText.class);
    View view = Utils.findRequiredView(source, R.id.m_forget_yzm, "field 'mForgetYzm' and method 'onClick'");
    target.mForgetYzm = Utils.castView(view, R.id.m_forget_yzm, "field 'mForgetYzm'", SHMsgCodeButton.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHForgetPSActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPhone = null;
    target.mForgetNumber = null;
    target.mForgetYzm = null;

    view2131296765.setOnClickListener(null);
    view2131296765 = null;

    super.unbind();
  }
}
