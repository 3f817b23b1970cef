/*
 * Looks up SHInputLoginPSActivity's password field and clear button in the source view and routes
 * clear-button taps, debounced, to the activity's no-argument onClick. unbind clears both fields
 * and the listener, and throws IllegalStateException when called a second time.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHInputLoginPSActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHInputLoginPSActivity target;

  private View view2131296732;

  public SHInputLoginPSActivity_ViewBinding(SHInputLoginPSActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SHInputLoginPSActivity_ViewBinding(final SHInputLoginPSActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view is not an REditText.
    target.mInputPs = Utils.findRequiredViewAsType(source, R.id.m_input_ps, "field 'mInputPs'", REditText.class);
    view = Utils.findRequiredView(source, R.id.m_delete_ps, "field 'mDeletePs' and method 'onClick'");
    target.mDeletePs = Utils.castView(view, R.id.m_delete_ps, "field 'mDeletePs'", LinearLayout.class);
    // Held so unbind can remove the listener.
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHInputLoginPSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPs = null;
    target.mDeletePs = null;

    view2131296732.setOnClickListener(null);
    view2131296732 = null;

    super.unbind();
  }
}
