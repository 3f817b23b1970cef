/*
 * Wires SHContactsAddActivity's views after the base binding has run. It looks up the add row, the
 * create-group text and the recycler view in the given root, stores them in the activity's fields,
 * and routes debounced taps on the add row to onViewClicked. unbind undoes this once: it clears
 * the fields and the row's listener, then lets the base class release its own views.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;

/**
 * Binds the group list and the create-group row; a tap on lin_add opens the create-group dialog
 * through onViewClicked.
 */
public class SHContactsAddActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHContactsAddActivity target;

  private View linAddView;

  @UiThread
  public SHContactsAddActivity_ViewBinding(SHContactsAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHContactsAddActivity_ViewBinding(final SHContactsAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is what appears in the exception thrown when the layout has no
    // lin_add.
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'mLinAdd' and method 'onViewClicked'");
    target.mLinAdd = Utils.castView(view, R.id.lin_add, "field 'mLinAdd'", LinearLayout.class);
    linAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCreateGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_group, "field 'mTvCreateGroup'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
  }

  @Override
  public void unbind() {
    SHContactsAddActivity target = this.target;
    // A second unbind fails here, because the target reference is the only record that the
    // bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinAdd = null;
    target.mTvCreateGroup = null;
    target.mRecyclerview = null;

    linAddView.setOnClickListener(null);
    linAddView = null;

    super.unbind();
  }
}
