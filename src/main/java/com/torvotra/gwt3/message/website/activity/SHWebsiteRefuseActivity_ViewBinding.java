/*
 * Connects `SHWebsiteRefuseActivity`'s reason field and post button to views found under a root
 * view, and sends post clicks to the activity's no-argument `onClick`. `unbind` nulls those fields
 * and detaches the listener, and throws if called twice.
 */
package com.torvotra.gwt3.message.website.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHWebsiteRefuseActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHWebsiteRefuseActivity target;

  /**
   * Kept only so `unbind` can remove the post button's listener.
   */
  private View view2131296874;

  public SHWebsiteRefuseActivity_ViewBinding(SHWebsiteRefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHWebsiteRefuseActivity_ViewBinding(final SHWebsiteRefuseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCase = Utils.findRequiredViewAsType(source, R.id.m_case, "field 'mCase'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.m_post, "field 'mPost'", RTextView.class);
    view2131296874 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps sends at most one
    // refusal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHWebsiteRefuseActivity target = this.target;
    // `target` doubles as the bound flag; null means `unbind` already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCase = null;
    target.mPost = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    super.unbind();
  }
}
