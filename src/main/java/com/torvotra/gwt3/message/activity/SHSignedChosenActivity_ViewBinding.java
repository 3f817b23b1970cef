/*
 * Binds the RecyclerView with id my_platform_list_notice from the SHSignedChosenActivity layout
 * into its mRecyclerview field after the base class has bound its own views, and sets that field
 * back to null on unbind.
 */
package com.torvotra.gwt3.message.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHSignedChosenActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSignedChosenActivity target;

  @UiThread
  public SHSignedChosenActivity_ViewBinding(SHSignedChosenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSignedChosenActivity_ViewBinding(SHSignedChosenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SHSignedChosenActivity target = this.target;
    // unbind may run only once: target is set to null before the fields are cleared, so a second
    // call throws instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    super.unbind();
  }
}
