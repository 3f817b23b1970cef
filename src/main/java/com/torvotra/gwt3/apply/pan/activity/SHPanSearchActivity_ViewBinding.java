/*
 * Binds the delete icon, search field and result list of SHPanSearchActivity, and routes clicks on
 * the delete and back_finish views to processCurrentView. The two clicked views are kept in
 * view2131296449 and view2131296314 so that unbind can detach their listeners. The listeners are
 * ButterKnife debouncing listeners, which filter rapid repeat taps.
 */
package com.torvotra.gwt3.apply.pan.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHPanSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHPanSearchActivity target;

  private View view2131296449;

  private View view2131296314;

  @UiThread
  public SHPanSearchActivity_ViewBinding(SHPanSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHPanSearchActivity_ViewBinding(final SHPanSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the mDelete field and the click handler. The description string
    // names both so an error message points at each use.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    // back_finish has no field, only a click handler, so the view is kept solely so that unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHPanSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;

    // The listeners capture target, so they are removed to stop the views holding the activity
    // after unbind.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    super.unbind();
  }
}
