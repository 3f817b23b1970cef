/*
 * Butterknife binding for SHRSSelectCopyerChosenActivity: it looks up the my_platform_list_notice
 * view as a RecyclerView and stores it in mRecyclerview, and unbind clears that field before the
 * base binding unbinds.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

public class SHRSSelectCopyerChosenActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHRSSelectCopyerChosenActivity target;

  @UiThread
  public SHRSSelectCopyerChosenActivity_ViewBinding(SHRSSelectCopyerChosenActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHRSSelectCopyerChosenActivity_ViewBinding(SHRSSelectCopyerChosenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SHRSSelectCopyerChosenActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    super.unbind();
  }
}
