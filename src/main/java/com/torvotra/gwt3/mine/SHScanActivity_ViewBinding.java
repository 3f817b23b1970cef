/*
 * Looks up the confirm view in the activity's layout, stores it on the activity's mOk field, and
 * routes its taps to onViewClicked through a debouncing listener. unbind undoes this and may run
 * only once.
 */
package com.torvotra.gwt3.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;

/**
 * Binds the confirm button of activity_scan; a tap on it confirms the PC login through
 * onViewClicked.
 */
public class SHScanActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHScanActivity target;

  private View mOkView;

  @UiThread
  public SHScanActivity_ViewBinding(SHScanActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHScanActivity_ViewBinding(final SHScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.m_ok, "field 'mOk'", RTextView.class);
    // Kept so unbind can detach the listener after target.mOk has been cleared.
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SHScanActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOk = null;

    mOkView.setOnClickListener(null);
    mOkView = null;

    super.unbind();
  }
}
