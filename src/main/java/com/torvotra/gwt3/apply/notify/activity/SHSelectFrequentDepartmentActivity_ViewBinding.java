/*
 * Connects a SHSelectFrequentDepartmentActivity screen to its layout: after the base binding runs,
 * the constructor fills nine view fields and sends debounced clicks from show_select_num,
 * tv_select_all and search to one handler, processCurrentView. The three clickable views are kept
 * in private fields so unbind can later detach their listeners. unbind may run only once; it
 * clears the activity's fields, then those listeners, then calls the base unbind.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectFrequentDepartmentActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  private SHSelectFrequentDepartmentActivity target;

  private View view2131297126;

  private View view2131297100;

  private View view2131297210;

  public SHSelectFrequentDepartmentActivity_ViewBinding(SHSelectFrequentDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectFrequentDepartmentActivity_ViewBinding(final SHSelectFrequentDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required, so a missing id throws with the field name instead of leaving
    // a null field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mPersonRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_v2, "field 'mPersonRecyclerview'", WZPWrapRecyclerView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'mActivityTitle'", TextView.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomControl'", LinearLayout.class);
    // All three click listeners call processCurrentView with the clicked view, which is the only
    // thing telling show_select_num, tv_select_all and search apart.
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processCurrentView'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'processCurrentView'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    // Bound as a plain View with no cast, since no narrower widget type is asked for.
    target.mViewSelectGap = Utils.findRequiredView(source, R.id.select_gap, "field 'mViewSelectGap'");
    // The search view gets a handler but no field on the activity, so view2131297210 is this
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.search, "method 'processCurrentView'");
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHSelectFrequentDepartmentActivity target = this.target;
    // Guards against double release, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mPersonRecyclerview = null;
    target.mMenu = null;
    target.mActivityTitle = null;
    target.searchTxt = null;
    target.mBottomControl = null;
    target.mShowSelectNum = null;
    target.mTvSelectAll = null;
    target.mViewSelectGap = null;

    // Listeners are removed through the stored views, since the activity never held the search
    // view and its other fields are already null.
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;

    // The base class is released last, after this subclass has let go of its own views.
    super.unbind();
  }
}
