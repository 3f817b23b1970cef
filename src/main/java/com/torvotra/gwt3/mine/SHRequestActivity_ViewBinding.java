/*
 * Connects SHRequestActivity's web container, the view with id R.id.linear, to its mDescWebView
 * field, and sets that field back to null on unbind.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;

public class SHRequestActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHRequestActivity target;

  public SHRequestActivity_ViewBinding(SHRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHRequestActivity_ViewBinding(SHRequestActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.linear is missing from the layout or is not a
    // FrameLayout.
    target.mDescWebView = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mDescWebView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SHRequestActivity target = this.target;
    // A second unbind call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescWebView = null;

    super.unbind();
  }
}
