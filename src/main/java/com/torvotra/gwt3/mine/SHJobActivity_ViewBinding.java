/*
 * Connects SHJobActivity's job-name field and clear icon by id in the source view, forwarding
 * debounced taps on the icon to the activity's no-argument onClick. unbind clears the fields and
 * the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.torvotra.gwt3.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHJobActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJobActivity target;

  private View view2131296730;

  public SHJobActivity_ViewBinding(SHJobActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SHJobActivity_ViewBinding(final SHJobActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view is not an EditText.
    target.mJobName = Utils.findRequiredViewAsType(source, R.id.m_job_name, "field 'mJobName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.m_delete, "field 'mDelete'", ImageView.class);
    // Held so unbind can remove the listener.
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobName = null;
    target.mDelete = null;

    view2131296730.setOnClickListener(null);
    view2131296730 = null;

    super.unbind();
  }
}
