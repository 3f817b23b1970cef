/*
 * Binds SHMatterBanliActivity's views to its fields and routes taps on three of them to the
 * activity's single onClickView. The base binding binds the inherited views first. Each clickable
 * view is also kept in a field here, so that unbind can detach its listener after the activity's
 * fields are nulled. Unbind then hands over to the base class. A missing id or a wrong view type
 * makes the constructor fail.
 */
package com.torvotra.gwt3.apply.attendance.registration;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

/**
 * Binds the handling form of activity_matter_banli and sends taps on the mode, the department and
 * m_next to onClickView.
 */
public class SHMatterBanliActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHMatterBanliActivity target;

  /**
   * This holds the same view as target.mBanliFangshi, kept so unbind can still reach it to remove
   * the listener.
   */
  private View mBanliFangshiView;

  private View mBanliBumenView;

  private View mNextView;

  @UiThread
  public SHMatterBanliActivity_ViewBinding(SHMatterBanliActivity target) {
    // The decor view is the window's root, so ids anywhere in the content are found. It works only
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHMatterBanliActivity_ViewBinding(final SHMatterBanliActivity target, View source) {
    // The base class binds and checks its own views before any view of this class is looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_banli_fangshi, "field 'mBanliFangshi' and method 'onClickView'");
    target.mBanliFangshi = Utils.castView(view, R.id.m_banli_fangshi, "field 'mBanliFangshi'", TextView.class);
    mBanliFangshiView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so onClickView has to tell the views apart by
        // their id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_banli_bumen, "field 'mBanliBumen' and method 'onClickView'");
    target.mBanliBumen = Utils.castView(view, R.id.m_banli_bumen, "field 'mBanliBumen'", TextView.class);
    mBanliBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // mChuliFangfa is only bound and gets no click listener.
    target.mChuliFangfa = Utils.findRequiredViewAsType(source, R.id.m_chuli_fangfa, "field 'mChuliFangfa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHMatterBanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanliFangshi = null;
    target.mBanliBumen = null;
    target.mChuliFangfa = null;
    target.mNext = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from keeping a
    // finished activity alive.
    mBanliFangshiView.setOnClickListener(null);
    mBanliFangshiView = null;
    mBanliBumenView.setOnClickListener(null);
    mBanliBumenView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    // The base bindings are released last, reversing the order of the constructor.
    super.unbind();
  }
}
