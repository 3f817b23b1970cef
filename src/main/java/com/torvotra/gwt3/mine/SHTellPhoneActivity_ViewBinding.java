/*
 * Binds SHTellPhoneActivity's phone input and clear icon from the layout, and routes clicks on the
 * icon to onProcessViewClicked(), which empties the input. unbind clears both fields and the
 * listener, throws on a second call, and then runs the base binding's unbind.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHTellPhoneActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHTellPhoneActivity target;

  /**
   * The clear icon view, held separately so unbind can remove its listener even after
   * target.mDelete has been nulled.
   */
  private View view2131296730;

  @UiThread
  public SHTellPhoneActivity_ViewBinding(SHTellPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHTellPhoneActivity_ViewBinding(final SHTellPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mJobName = Utils.findRequiredViewAsType(source, R.id.m_job_name, "field 'mJobName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_delete, "field 'mDelete' and method 'onProcessViewClicked'");
    target.mDelete = Utils.castView(view, R.id.m_delete, "field 'mDelete'", ImageView.class);
    view2131296730 = view;
    // Debounced, so a burst of taps delivered together clears the input only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProcessViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SHTellPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobName = null;
    target.mDelete = null;

    view2131296730.setOnClickListener(null);
    view2131296730 = null;

    super.unbind();
  }
}
