/*
 * Connects SHHandAddActivity's fields to views in its layout by id, using ButterKnife helpers that
 * fail if a view is missing or has the wrong type. It also sends clicks on the add button to
 * processViewClicked. unbind nulls those fields, detaches the click listener and may run only
 * once.
 */
package com.torvotra.gwt3.message.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.torvotra.gwt3.common.swipeMenu.WZPSwipMenuRecyclerView;

public class SHHandAddActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHHandAddActivity target;

  private View addView;

  public SHHandAddActivity_ViewBinding(SHHandAddActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SHHandAddActivity_ViewBinding(final SHHandAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.m_et_name, "field 'mEtName'", EditText.class);
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.m_et_department, "field 'mEtDepartment'", EditText.class);
    target.mEtProfession = Utils.findRequiredViewAsType(source, R.id.m_et_profession, "field 'mEtProfession'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.m_et_number, "field 'mEtNumber'", EditText.class);
    // One lookup serves both the mAdd field and the click binding; addView keeps it so unbind can
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.m_add, "field 'mAdd' and method 'processViewClicked'");
    target.mAdd = Utils.castView(view, R.id.m_add, "field 'mAdd'", RTextView.class);
    addView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPSwipMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHHandAddActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtDepartment = null;
    target.mEtProfession = null;
    target.mEtNumber = null;
    target.mAdd = null;
    target.mRecyclerview = null;

    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
