/*
 * Binds SHContactSearchActivity's views and click handlers, and later releases them. The
 * constructor finds the clear button, the search box and the recycler by id in a source view and
 * assigns them to the activity's fields. Clicks on the clear and back views go to
 * processCurrentView through debouncing listeners. unbind undoes this and can run only once.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHContactSearchActivity target;

  private View deleteView;
  private View backFinishView;

  public SHContactSearchActivity_ViewBinding(SHContactSearchActivity target) {
    // With no source given, lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SHContactSearchActivity_ViewBinding(final SHContactSearchActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method so
    // the error points at the binding.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    // The back view is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHContactSearchActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;

    // Listeners are removed so the views no longer hold the activity through their click handlers.
    deleteView.setOnClickListener(null);
    deleteView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    super.unbind();
  }
}
