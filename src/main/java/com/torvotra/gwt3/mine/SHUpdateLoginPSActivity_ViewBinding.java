/*
 * Binds SHUpdateLoginPSActivity's three password inputs and three clear icons from the layout.
 * Each clear icon gets its own debounced listener that passes the tapped view to the activity's
 * onClick(View), which picks the field to empty by that view's id. unbind nulls all six fields,
 * detaches the three listeners and throws if called again, then runs the base binding's unbind.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.REditText;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHUpdateLoginPSActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHUpdateLoginPSActivity target;

  /**
   * The old-password clear icon, kept so unbind can remove its listener after the activity's field
   * has been nulled.
   */
  private View view2131296731;

  /**
   * The first new-password clear icon, kept for the same reason.
   */
  private View view2131296733;

  /**
   * The confirmation clear icon, kept for the same reason.
   */
  private View view2131296734;

  @UiThread
  public SHUpdateLoginPSActivity_ViewBinding(SHUpdateLoginPSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHUpdateLoginPSActivity_ViewBinding(final SHUpdateLoginPSActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mOldPs = Utils.findRequiredViewAsType(source, R.id.m_old_ps, "field 'mOldPs'", REditText.class);
    View view;
    // One local view variable is reused for each icon: it is found once, cast into the field,
    // remembered, then given a listener.
    view = Utils.findRequiredView(source, R.id.m_delete_old, "field 'mDeleteOld' and method 'onClick'");
    target.mDeleteOld = Utils.castView(view, R.id.m_delete_old, "field 'mDeleteOld'", ImageView.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, because onClick(View) shares one handler across all three
        // icons and switches on the id.
        target.onClick(p0);
      }
    });
    target.mNewPsOne = Utils.findRequiredViewAsType(source, R.id.m_new_ps_one, "field 'mNewPsOne'", REditText.class);
    view = Utils.findRequiredView(source, R.id.m_delete_ps_one, "field 'mDeletePsOne' and method 'onClick'");
    target.mDeletePsOne = Utils.castView(view, R.id.m_delete_ps_one, "field 'mDeletePsOne'", ImageView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewPsTwo = Utils.findRequiredViewAsType(source, R.id.m_new_ps_two, "field 'mNewPsTwo'", REditText.class);
    view = Utils.findRequiredView(source, R.id.m_delete_ps_two, "field 'mDeletePsTwo' and method 'onClick'");
    target.mDeletePsTwo = Utils.castView(view, R.id.m_delete_ps_two, "field 'mDeletePsTwo'", ImageView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHUpdateLoginPSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail immediately.
    this.target = null;

    target.mOldPs = null;
    target.mDeleteOld = null;
    target.mNewPsOne = null;
    target.mDeletePsOne = null;
    target.mNewPsTwo = null;
    target.mDeletePsTwo = null;

    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;

    super.unbind();
  }
}
