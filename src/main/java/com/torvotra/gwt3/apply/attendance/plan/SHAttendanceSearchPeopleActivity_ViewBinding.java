/*
 * Connects the search screen's layout to SHAttendanceSearchPeopleActivity. It looks up each
 * required view by id, stores it in the activity's fields and installs click listeners. Taps on
 * delete and back_finish go to processCurrentView, and taps on show_select_num and search_post go
 * to prioceonClick. The clickable views are kept in this object's own fields so that unbind can
 * remove their listeners and null every reference it set. unbind works only once.
 */
package com.torvotra.gwt3.apply.attendance.plan;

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

public class SHAttendanceSearchPeopleActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHAttendanceSearchPeopleActivity target;

  private View view2131296449;

  private View view2131297333;

  private View view2131297297;

  private View view2131296314;

  @UiThread
  public SHAttendanceSearchPeopleActivity_ViewBinding(SHAttendanceSearchPeopleActivity target) {
    // With no explicit source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHAttendanceSearchPeopleActivity_ViewBinding(final SHAttendanceSearchPeopleActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source, so a
    // layout without this view cannot bind.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view2131296449 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so processCurrentView runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    // This view also routes to prioceonClick. That method's switch handles only search_post, so a
    // tap here takes no action.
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
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    // back_finish is only wired for clicks and is not stored in any activity field.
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
    SHAttendanceSearchPeopleActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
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

    // Removing each listener lets the views stop referencing the activity through these anonymous
    // classes.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    // The base class's bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
