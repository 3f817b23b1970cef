/*
 * Binds SHFamilyInformationActivity's add button, family list and next button after the base class
 * has bound its own views. Both buttons share one handler, onClickView, which receives the tapped
 * view so it can tell them apart by id. The two button views are kept here only so unbind can
 * detach their listeners. unbind runs once and then hands over to the base class.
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
 * Binds the family list and sends taps on m_add_save and m_next to onClickView.
 */
public class SHFamilyInformationActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHFamilyInformationActivity target;

  private View mAddSaveView;

  private View mNextView;

  @UiThread
  public SHFamilyInformationActivity_ViewBinding(SHFamilyInformationActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHFamilyInformationActivity_ViewBinding(final SHFamilyInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    mAddSaveView = view;
    // Debounced, so a burst of taps on the add button gives one onClickView call rather than
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myFamilyList = Utils.findRequiredViewAsType(source, R.id.my_family_list, "field 'myFamilyList'", WZPWrapRecyclerView.class);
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
    SHFamilyInformationActivity target = this.target;
    // Throws on a repeated unbind, since target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddSave = null;
    target.myFamilyList = null;
    target.mNext = null;

    mAddSaveView.setOnClickListener(null);
    mAddSaveView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    // Called last, so the base class releases its views after this class's own fields and
    // listeners are cleared.
    super.unbind();
  }
}
