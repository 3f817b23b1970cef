/*
 * Binds the password-change screen's two views into the activity. The base binding first binds its
 * own views, and unbinding clears them in the reverse order.
 */
package com.torvotra.gwt3.personInfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds the new-password field and the title text of activity_updateps.
 */
public class SHUpdatePSActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHUpdatePSActivity target;

  @UiThread
  public SHUpdatePSActivity_ViewBinding(SHUpdatePSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHUpdatePSActivity_ViewBinding(SHUpdatePSActivity target, View source) {
    // The base class binds first, so its views are ready before these two lookups run.
    super(target, source);

    this.target = target;

    target.mUpdatePs = Utils.findRequiredViewAsType(source, R.id.m_update_ps, "field 'mUpdatePs'", REditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SHUpdatePSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdatePs = null;
    target.mTvTitle = null;

    // Clears this class's fields first, then lets the base clear the rest. this.target is already
    // null at this point, so a second call throws before it reaches super.
    super.unbind();
  }
}
