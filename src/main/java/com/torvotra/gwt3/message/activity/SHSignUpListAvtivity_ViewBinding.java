/*
 * Binds SHSignUpListAvtivity's mSignList field to the m_sign_list view under a root view, after
 * the base binding runs, and clears it again on unbind(). A second unbind() throws because target
 * is nulled on the first call. super.unbind() runs last, so the base binding is cleared after this
 * field.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;

public class SHSignUpListAvtivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSignUpListAvtivity target;

  public SHSignUpListAvtivity_ViewBinding(SHSignUpListAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSignUpListAvtivity_ViewBinding(SHSignUpListAvtivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSignList = Utils.findRequiredViewAsType(source, R.id.m_sign_list, "field 'mSignList'", WZPSwipMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHSignUpListAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignList = null;

    super.unbind();
  }
}
