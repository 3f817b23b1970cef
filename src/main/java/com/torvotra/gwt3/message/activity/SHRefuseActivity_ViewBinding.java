/*
 * ButterKnife view binding for SHRefuseActivity. It finds the reason field and the post button in
 * the given view and writes them into the activity's fields. It also gives the button a debounced
 * click listener that calls the activity's no-argument onClick. unbind() undoes all of this once.
 */
package com.torvotra.gwt3.message.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

public class SHRefuseActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHRefuseActivity target;

  /**
   * Keeps the post button so unbind can detach its listener after the activity's field is cleared.
   */
  private View view2131296874;

  @UiThread
  public SHRefuseActivity_ViewBinding(SHRefuseActivity target) {
    // With no source view given, views are looked up in the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHRefuseActivity_ViewBinding(final SHRefuseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCase = Utils.findRequiredViewAsType(source, R.id.m_case, "field 'mCase'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_post, "field 'mPost' and method 'onClick'");
    target.mPost = Utils.castView(view, R.id.m_post, "field 'mPost'", RTextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SHRefuseActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCase = null;
    target.mPost = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    super.unbind();
  }
}
