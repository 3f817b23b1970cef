/*
 * Binds the frequent-person screen's views into SHContactFrequentPersonActivity fields by resource
 * id and releases them in unbind. The base binding runs first. Then two recycler views, the menu
 * and title text views and the search layout are looked up, each required to exist. A click on the
 * search view goes through a debouncing listener to processCurrentView, and that view is held in
 * searchView so unbind can remove the listener.
 */
package com.torvotra.gwt3.Contacts.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactFrequentPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHContactFrequentPersonActivity target;

  private View searchView;

  @UiThread
  public SHContactFrequentPersonActivity_ViewBinding(SHContactFrequentPersonActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHContactFrequentPersonActivity_ViewBinding(SHContactFrequentPersonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'processCurrentView'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHContactFrequentPersonActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mPersonRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.search = null;

    searchView.setOnClickListener(null);
    searchView = null;

    // The base class releases its own bindings after this class's fields and listener are cleared.
    super.unbind();
  }
}
