/*
 * Connects SHSearchPersonActivity to its layout, using the same ids as the group search plus
 * nodate. It finds each required view under the source root and stores it in the activity's field.
 * Clicks on delete and back_finish go to processCurrentView, and clicks on search_post go to
 * onActivityViewsClick, each through a debouncing listener. Construction runs the base binding
 * first, and unbind clears this class's fields and listeners before calling the base unbind.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSearchPersonActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSearchPersonActivity target;

  private View deleteView;
  private View searchPostView;
  private View backFinishView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public SHSearchPersonActivity_ViewBinding(SHSearchPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSearchPersonActivity_ViewBinding(final SHSearchPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if delete is missing from the layout; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'onActivityViewsClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    searchPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityViewsClick(p0);
      }
    });
    // nodate must exist in the layout or this throws; initData uses it without a null check.
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // back_finish has no field; its view is kept only so that unbind can remove the listener.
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
    SHSearchPersonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.searchPost = null;
    target.nodate = null;

    // Removes the listeners, since each anonymous listener captures target and would otherwise
    // keep the activity reachable from its views.
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchPostView.setOnClickListener(null);
    searchPostView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;

    super.unbind();
  }
}
