/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it to the field type, and attaches debouncing listeners that forward
 * to processCurrentView or prioceonClick. unbind reverses this by clearing the fields, detaching
 * the listeners and then delegating to the base binding.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHContactSearchPeopleActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; a second unbind call then throws.
   */
  private SHContactSearchPeopleActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View deleteSource;
  private View showSelectNumSource;
  private View searchPostSource;
  private View tvSelectAllSource;
  private View backFinishSource;

  public SHContactSearchPeopleActivity_ViewBinding(SHContactSearchPeopleActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SHContactSearchPeopleActivity_ViewBinding(final SHContactSearchPeopleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteSource = view;
    // Butter Knife's debouncing listener ignores repeated clicks until the current one has been
    // handled, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'showSelectNum' and method 'prioceonClick'");
    target.showSelectNum = Utils.castView(view, R.id.show_select_num, "field 'showSelectNum'", TextView.class);
    showSelectNumSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'prioceonClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RRelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'processCurrentView'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    tvSelectAllSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    // back_finish has no field, so only its listener and source view are kept.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    backFinishSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHContactSearchPeopleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.showSelectNum = null;
    target.searchPost = null;
    target.search = null;
    target.lin1 = null;
    target.view = null;
    target.mSelectAll = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    deleteSource.setOnClickListener(null);
    deleteSource = null;
    showSelectNumSource.setOnClickListener(null);
    showSelectNumSource = null;
    searchPostSource.setOnClickListener(null);
    searchPostSource = null;
    tvSelectAllSource.setOnClickListener(null);
    tvSelectAllSource = null;
    backFinishSource.setOnClickListener(null);
    backFinishSource = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
