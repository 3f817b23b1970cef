/*
 * Binds the views of SHSearchFieldActivity in the Butter Knife manner: each view is found by id
 * under the source view, cast and stored in the activity's field. Delete and back clicks go to
 * processCurrentView, and the count label, finish button and select-all label go to
 * onActivityViewsClick, each through a debouncing listener. The clickable views are kept in fields
 * so unbind can detach their listeners after clearing the activity's fields.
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

public class SHSearchFieldActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSearchFieldActivity target;

  private View deleteView;
  private View showSelectNumView;
  private View searchPostView;
  private View selectAllView;
  private View backFinishView;

  public SHSearchFieldActivity_ViewBinding(SHSearchFieldActivity target) {
    // Uses the window's decor view as the root, so it has to be called after the layout is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SHSearchFieldActivity_ViewBinding(final SHSearchFieldActivity target, View source) {
    // The base binding runs first and binds the base activity's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener guards against double taps running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processCurrentView(clickedView);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'onActivityViewsClick'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    showSelectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivityViewsClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'onActivityViewsClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivityViewsClick(clickedView);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RRelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'onActivityViewsClick'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivityViewsClick(clickedView);
      }
    });
    // The back button has no field; only its listener is kept, so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processCurrentView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SHSearchFieldActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.mShowSelectNum = null;
    target.searchPost = null;
    target.search = null;
    target.lin1 = null;
    target.view = null;
    target.mSelectAll = null;

    // Removing the listeners drops each view's reference to the activity through its handler.
    deleteView.setOnClickListener(null);
    deleteView = null;
    showSelectNumView.setOnClickListener(null);
    showSelectNumView = null;
    searchPostView.setOnClickListener(null);
    searchPostView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
