/*
 * Connects the selection screen's view fields to views found by id under a root view, and wires
 * the search view to the screen's no-argument onClick. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is required, so a missing id makes binding fail.
 * unbind clears every bound field, detaches the click listener, and throws IllegalStateException
 * if called a second time.
 */
package com.torvotra.gwt3.apply.attendance.plan;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHAttendanceSelectPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHAttendanceSelectPersonActivity target;

  /**
   * Kept so unbind can remove the search view's click listener.
   */
  private View view2131297288;

  public SHAttendanceSelectPersonActivity_ViewBinding(SHAttendanceSelectPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHAttendanceSelectPersonActivity_ViewBinding(SHAttendanceSelectPersonActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mShowSelectNum = Utils.findRequiredViewAsType(source, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", WZPWrapRecyclerView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRvDepartment'", WZPWrapRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRlFrequentPerson = Utils.findRequiredViewAsType(source, R.id.rl_frequent_person, "field 'mRlFrequentPerson'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    view2131297288 = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.vi, "field 'mView'");
    target.mGap = Utils.findRequiredView(source, R.id.gap, "field 'mGap'");
    target.mLineBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mLineBottom'", LinearLayout.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SHAttendanceSelectPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above.
    this.target = null;

    target.mShowSelectNum = null;
    target.mSelectAll = null;
    target.mMenu = null;
    target.mRvPerson = null;
    target.mRvDepartment = null;
    target.mNestedScrollView = null;
    target.mRlFrequentPerson = null;
    target.search = null;
    target.mView = null;
    target.mGap = null;
    target.mLineBottom = null;
    target.searchTxt = null;

    view2131297288.setOnClickListener(null);
    view2131297288 = null;

    // The base binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
