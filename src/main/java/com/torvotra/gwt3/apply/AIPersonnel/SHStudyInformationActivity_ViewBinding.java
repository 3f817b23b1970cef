/*
 * Binds SHStudyInformationActivity's education list, next button and add button after the base
 * class binding. Both buttons forward debounced taps to onClickView, passing the tapped view. The
 * button views are kept in fields only so unbind can remove their listeners. unbind may run once
 * and finishes by calling the base unbind.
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
 * Binds the education list and sends taps on m_next and m_add_save to onClickView.
 */
public class SHStudyInformationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHStudyInformationActivity target;

  private View mNextView;

  private View mAddSaveView;

  @UiThread
  public SHStudyInformationActivity_ViewBinding(SHStudyInformationActivity target) {
    // Binds against the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHStudyInformationActivity_ViewBinding(final SHStudyInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.myStudyList = Utils.findRequiredViewAsType(source, R.id.my_study_list, "field 'myStudyList'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // m_add_save gets its own debounced listener; onClickView has to branch on the view id, since
    // m_next calls the same method.
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    mAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHStudyInformationActivity target = this.target;
    // Repeated unbind throws, because target is the marker that bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStudyList = null;
    target.mNext = null;
    target.mAddSave = null;

    mNextView.setOnClickListener(null);
    mNextView = null;
    mAddSaveView.setOnClickListener(null);
    mAddSaveView = null;

    // The parent's views are released only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
