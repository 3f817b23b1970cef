/*
 * Butterknife binding for SHSelectCopyerActivity: it looks up the activity's views by id and
 * stores them in its fields. Clicks on the count label, select-all, delete, submit and back views
 * all go to prioceonClick through debouncing listeners. unbind nulls the fields, detaches those
 * listeners and then lets the base binding unbind.
 */
package com.torvotra.gwt3.apply.Approval.goOut.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectCopyerActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHSelectCopyerActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View showSelectNumView;

  private View selectAllView;

  private View deleteView;

  private View searchPostView;

  private View backFinishView;

  @UiThread
  public SHSelectCopyerActivity_ViewBinding(SHSelectCopyerActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSelectCopyerActivity_ViewBinding(SHSelectCopyerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method in the exception Butterknife raises when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'prioceonClick'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    showSelectNumView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap runs prioceonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'prioceonClick'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    // The search text has no click listener here; the activity adds its text watcher and editor
    // listener in initData.
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'prioceonClick'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    // Bound as WZPWrapRecyclerView; the activity gives it a linear layout manager and adapter.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'prioceonClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RRelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The back view only routes clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'prioceonClick'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSelectCopyerActivity target = this.target;
    // Nulling target makes a second unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mSelectAll = null;
    target.mSearchTxt = null;
    target.mDelete = null;
    target.mRecyclerview = null;
    target.searchPost = null;
    target.search = null;
    target.lin1 = null;
    target.view = null;

    // Removing the listeners drops their reference to the activity held through target.
    showSelectNumView.setOnClickListener(null);
    showSelectNumView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchPostView.setOnClickListener(null);
    searchPostView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    // The base binding unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
