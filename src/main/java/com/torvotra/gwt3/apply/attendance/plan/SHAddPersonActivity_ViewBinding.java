/*
 * Finds the views SHAddPersonActivity needs inside a root view, stores them in its fields, and
 * sends clicks on the add and save buttons to onCurrentClickView. unbind undoes this, and a second
 * call throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessV2BackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAddPersonActivity_ViewBinding extends SHBaseUnProcessV2BackActivity_ViewBinding {
  private SHAddPersonActivity target;

  /**
   * Kept only so unbind can remove the listener. The recycler view gets no listener, so it is not
   * kept.
   */
  private View addSaveView;

  private View nextView;

  public SHAddPersonActivity_ViewBinding(SHAddPersonActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SHAddPersonActivity_ViewBinding(final SHAddPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the id is not in the layout. The
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.m_add_save, "field 'mAddSave' and method 'onCurrentClickView'");
    target.mAddSave = Utils.castView(view, R.id.m_add_save, "field 'mAddSave'", TextView.class);
    addSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next, "field 'mNext' and method 'onCurrentClickView'");
    target.mNext = Utils.castView(view, R.id.m_next, "field 'mNext'", RTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentClickView(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_study_list, "field 'mRecyclerView'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHAddPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind reach the exception above.
    this.target = null;

    target.mAddSave = null;
    target.mNext = null;
    target.mRecyclerView = null;

    addSaveView.setOnClickListener(null);
    addSaveView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
