/*
 * Binds SHCopyerSelectedActivity's count label and recipient grid by view id after the base
 * class's bindings. unbind clears them before delegating to the base class.
 */
package com.torvotra.gwt3.apply.Approval.goOut;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCopyerSelectedActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHCopyerSelectedActivity target;

  public SHCopyerSelectedActivity_ViewBinding(SHCopyerSelectedActivity target) {
    // When no source view is given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SHCopyerSelectedActivity_ViewBinding(SHCopyerSelectedActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, and the field
    // text is used in that error.
    target.mTvShowSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_show_select_num, "field 'mTvShowSelectNum'", TextView.class);
    target.mRecyclerviewCopyerSelect = Utils.findRequiredViewAsType(source, R.id.recyclerview_copyer_select, "field 'mRecyclerviewCopyerSelect'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHCopyerSelectedActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShowSelectNum = null;
    target.mRecyclerviewCopyerSelect = null;

    super.unbind();
  }
}
