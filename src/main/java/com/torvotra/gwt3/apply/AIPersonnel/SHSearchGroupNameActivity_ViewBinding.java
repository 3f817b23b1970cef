/*
 * Connects SHSearchGroupNameActivity to its layout. It looks up the delete button, search field,
 * result list and searchPost view by id and assigns them to the activity's fields. Clicks on
 * delete and back_finish go to onClickView, and clicks on search_post go to onActivityViewsClick,
 * each through a DebouncingOnClickListener that filters out rapid repeated taps. The base binding
 * runs first through super, and unbind clears this class's work before calling the base unbind.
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
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSearchGroupNameActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSearchGroupNameActivity target;

  private View deleteView;
  private View searchPostView;
  private View backFinishView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public SHSearchGroupNameActivity_ViewBinding(SHSearchGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSearchGroupNameActivity_ViewBinding(final SHSearchGroupNameActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClickView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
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
    // back_finish has no field; its view is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'onClickView'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSearchGroupNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.searchPost = null;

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
