/*
 * Binds the work-history list and the add and next buttons into the activity. Both buttons send
 * their clicks to onClickView, which switches on the view id. unbind clears the fields, detaches
 * both listeners and then releases the base bindings. A second unbind throws.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHWorkLiveActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHWorkLiveActivity target;

  /**
   * The binding keeps its own references so the listeners can be removed after the activity's
   * fields are nulled.
   */
  private View mAddSaveView;
  private View mNextView;

  public SHWorkLiveActivity_ViewBinding(SHWorkLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHWorkLiveActivity_ViewBinding(final SHWorkLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The mRecyclerview field is bound to the my_worklive_list id in the layout.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_worklive_list, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    mAddSaveView = view;
    // The debouncing listener drops repeated taps until the current one has been handled, so a
    // quick double tap adds only one entry.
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
  }

  @Override
  public void unbind() {
    SHWorkLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mAddSave = null;
    target.mNext = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    mAddSaveView.setOnClickListener(null);
    mAddSaveView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;

    super.unbind();
  }
}
