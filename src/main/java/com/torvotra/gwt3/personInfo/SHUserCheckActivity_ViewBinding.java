/*
 * Generated ButterKnife binding that looks up the m_name view as an REditText into the activity's
 * mName and clears it on unbind, on top of the base activity's bindings.
 */
package com.torvotra.gwt3.personInfo;

import android.view.View;

import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHUserCheckActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHUserCheckActivity target;

  public SHUserCheckActivity_ViewBinding(SHUserCheckActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SHUserCheckActivity_ViewBinding(SHUserCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", REditText.class);
  }

  @Override
  public void unbind() {
    SHUserCheckActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // The own field is cleared first, then the base class releases its bindings.
    super.unbind();
  }
}
