/*
 * Connects SHSelectPersonActivity's fields to views found under a root view and wires click
 * handling. show_select_num, tv_select_all and rl_frequent_person call processViewClicked with the
 * clicked view, while search calls the no-argument onClick. The constructor runs the base binding
 * first, then fills the fields and keeps each clickable view in a field. unbind, allowed once,
 * reverses this: it nulls the activity's fields, detaches the listeners and then calls the base
 * unbind.
 */
package com.torvotra.gwt3.apply.notify.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSelectPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  /**
   * Null after unbind, which makes any further unbind call throw IllegalStateException.
   */
  private SHSelectPersonActivity target;

  private View view2131755416;

  private View view2131755221;

  private View view2131755445;

  private View view2131755214;

  /**
   * The decor view is the lookup root, so setContentView must come before this constructor or the
   * required lookups throw.
   */
  public SHSelectPersonActivity_ViewBinding(SHSelectPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SHSelectPersonActivity_ViewBinding(final SHSelectPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // missing; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processViewClicked'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    view2131755416 = view;
    // The debouncing listener ignores a click that follows another too quickly and passes the
    // clicked view on, so processViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'processViewClicked'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", WZPWrapRecyclerView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRvDepartment'", WZPWrapRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    // The frequent-person row shares processViewClicked with the select-count and select-all
    // views.
    view = Utils.findRequiredView(source, R.id.rl_frequent_person, "field 'mRlFrequentPerson' and method 'processViewClicked'");
    target.mRlFrequentPerson = Utils.castView(view, R.id.rl_frequent_person, "field 'mRlFrequentPerson'", RelativeLayout.class);
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    // Unlike the other clickable views, the search view calls onClick with no argument, so its
    // handler cannot see which view was tapped.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RRelativeLayout.class);
    view2131755214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // searchTxt is only looked up; it gets no listener and so has no stored view to clean up.
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    SHSelectPersonActivity target = this.target;
    // Nulling this.target first turns a second unbind into an exception instead of a null
    // dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mSelectAll = null;
    target.mMenu = null;
    target.mRvPerson = null;
    target.mRvDepartment = null;
    target.mNestedScrollView = null;
    target.mRlFrequentPerson = null;
    target.search = null;
    target.searchTxt = null;

    // The listeners capture the activity, so they are detached to avoid keeping it alive through
    // views that outlive the binding.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755214.setOnClickListener(null);
    view2131755214 = null;

    // The base class clears its fields last.
    super.unbind();
  }
}
