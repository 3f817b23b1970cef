/*
 * Binds SHIDinFormationActivity's type selector text, next button and recycler view after the base
 * binding. The type text is both a field and a click target. Taps on it and on the next button go,
 * debounced, to onClickView with the tapped view. unbind runs once: it nulls the fields and both
 * listeners before the base class unbinds.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;

/**
 * Binds the certificate screen and sends taps on tv_has_select_type and m_next to onClickView.
 */
public class SHIDinFormationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHIDinFormationActivity target;

  private View tvHasSelectTypeView;

  private View mNextView;

  @UiThread
  public SHIDinFormationActivity_ViewBinding(SHIDinFormationActivity target) {
    // Uses the decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHIDinFormationActivity_ViewBinding(final SHIDinFormationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_has_select_type, "field 'mTvHasSelectType' and method 'onClickView'");
    target.mTvHasSelectType = Utils.castView(view, R.id.tv_has_select_type, "field 'mTvHasSelectType'", TextView.class);
    tvHasSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound after the click targets; it is only a field and gets no listener.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHIDinFormationActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHasSelectType = null;
    target.mNext = null;
    target.mRecyclerview = null;

    tvHasSelectTypeView.setOnClickListener(null);
    tvHasSelectTypeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    // Base unbind runs last, after this class's own cleanup.
    super.unbind();
  }
}
