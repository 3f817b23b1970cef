/*
 * Connects SHRemarksActivity's remark EditText (R.id.m_remark) to its mRemark field. It looks the
 * view up either in the window's decor view or in a given root view, and sets the field back to
 * null on unbind.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHRemarksActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHRemarksActivity target;

  public SHRemarksActivity_ViewBinding(SHRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHRemarksActivity_ViewBinding(SHRemarksActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRemark = Utils.findRequiredViewAsType(source, R.id.m_remark, "field 'mRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    SHRemarksActivity target = this.target;
    // This binding can be cleared only once; a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemark = null;

    super.unbind();
  }
}
