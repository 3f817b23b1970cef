/*
 * Connects SHPlatformDetailsActivity to its layout: it looks up the five views by id and assigns
 * them to the activity's fields, and it routes clicks on m_jubao_delect to the activity's
 * no-argument onClick through a DebouncingOnClickListener. unbind clears these references and may
 * run only once.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHPlatformDetailsActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHPlatformDetailsActivity target;

  private View mJubaoDelectView;

  public SHPlatformDetailsActivity_ViewBinding(SHPlatformDetailsActivity target) {
    // With no source view given, the window's decor view is the root that the views are looked up
    // in.
    this(target, target.getWindow().getDecorView());
  }

  public SHPlatformDetailsActivity_ViewBinding(final SHPlatformDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups fail if the id is missing from the layout or has a different view type.
    target.mJubaoName = Utils.findRequiredViewAsType(source, R.id.m_jubao_name, "field 'mJubaoName'", TextView.class);
    target.mJubaoTime = Utils.findRequiredViewAsType(source, R.id.m_jubao_time, "field 'mJubaoTime'", TextView.class);
    target.mJubaoType = Utils.findRequiredViewAsType(source, R.id.m_jubao_type, "field 'mJubaoType'", TextView.class);
    target.mJubaoContent = Utils.findRequiredViewAsType(source, R.id.m_jubao_content, "field 'mJubaoContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.m_jubao_delect, "field 'mJubaoDelect' and method 'onClick'");
    target.mJubaoDelect = Utils.castView(view, R.id.m_jubao_delect, "field 'mJubaoDelect'", RTextView.class);
    // The view is kept so that unbind can detach its listener.
    mJubaoDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHPlatformDetailsActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJubaoName = null;
    target.mJubaoTime = null;
    target.mJubaoType = null;
    target.mJubaoContent = null;
    target.mJubaoDelect = null;

    mJubaoDelectView.setOnClickListener(null);
    mJubaoDelectView = null;

    super.unbind();
  }
}
