/*
 * Binds the views of SHToSignSearchPeopleActivity into its fields. Clicks on delete, tv_select_all
 * and back_finish go to processCurrentView, and clicks on show_select_num and search_post go to
 * prioceonClick, each through a DebouncingOnClickListener. Each clicked view is kept in a field so
 * unbind can detach its listener. unbind clears everything and may run only once.
 */
package com.torvotra.gwt3.message.activity;

import android.support.annotation.UiThread;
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

public class SHToSignSearchPeopleActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHToSignSearchPeopleActivity target;

  /**
   * These fields keep the views that got click listeners, since unbind needs them to detach those
   * listeners.
   */
  private View view2131296449;

  private View view2131297333;

  private View view2131297297;

  private View view2131297507;

  private View view2131296314;

  @UiThread
  public SHToSignSearchPeopleActivity_ViewBinding(SHToSignSearchPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Missing required views make Utils throw at bind time, naming the field or method in the
   * message, rather than leaving a null field.
   */
  @UiThread
  public SHToSignSearchPeopleActivity_ViewBinding(final SHToSignSearchPeopleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the mDelete field and its click handler; castView checks it is an
    // ImageView.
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
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'showSelectNum' and method 'prioceonClick'");
    target.showSelectNum = Utils.castView(view, R.id.show_select_num, "field 'showSelectNum'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_post, "field 'searchPost' and method 'prioceonClick'");
    target.searchPost = Utils.castView(view, R.id.search_post, "field 'searchPost'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prioceonClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RRelativeLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
    // Bound as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'processCurrentView'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    // back_finish only gets a click listener; no field in the activity holds it.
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
    SHToSignSearchPeopleActivity target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing twice.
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

    // Detaching each listener drops the listener's reference to target, and the field is then
    // cleared too.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    super.unbind();
  }
}
