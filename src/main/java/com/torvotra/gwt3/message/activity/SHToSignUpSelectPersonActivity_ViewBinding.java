/*
 * Connects SHToSignUpSelectPersonActivity to its layout. The two-argument constructor looks up
 * each required view in source and stores the typed views in the activity's fields. It gives five
 * of those views click listeners, and each listener forwards to processViewClicked. The base
 * binding runs first through super, so its views are bound before these. unbind clears the fields
 * and listeners before it calls super.unbind, and it may run only once per binding.
 */
package com.torvotra.gwt3.message.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseUnProcessBackActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHToSignUpSelectPersonActivity_ViewBinding extends SHBaseUnProcessBackActivity_ViewBinding {
  /**
   * Held only until unbind; a null here afterwards marks the binding as cleared.
   */
  private SHToSignUpSelectPersonActivity target;

  /**
   * Each of the five View fields keeps a clickable view so that unbind can detach its listener.
   */
  private View showSelectNumView;

  private View selectAllView;

  private View handInputView;

  private View rlFrequentPersonView;

  private View searchView;

  public SHToSignUpSelectPersonActivity_ViewBinding(SHToSignUpSelectPersonActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SHToSignUpSelectPersonActivity_ViewBinding(final SHToSignUpSelectPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method that needed it for that message.
    view = Utils.findRequiredView(source, R.id.show_select_num, "field 'mShowSelectNum' and method 'processViewClicked'");
    target.mShowSelectNum = Utils.castView(view, R.id.show_select_num, "field 'mShowSelectNum'", TextView.class);
    showSelectNumView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending. The clicked view is passed on so processViewClicked can tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAll' and method 'processViewClicked'");
    target.mSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    // These views get a typed field only, with no click handler; the call both finds and casts,
    // and it fails if the view is of another class.
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handInput, "field 'mHandleInput' and method 'processViewClicked'");
    target.mHandleInput = Utils.castView(view, R.id.tv_handInput, "field 'mHandleInput'", TextView.class);
    handInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", WZPWrapRecyclerView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'mRvDepartment'", WZPWrapRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_frequent_person, "field 'mRlFrequentPerson' and method 'processViewClicked'");
    target.mRlFrequentPerson = Utils.castView(view, R.id.rl_frequent_person, "field 'mRlFrequentPerson'", RelativeLayout.class);
    rlFrequentPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
    // The search container gets only a listener and no field, so searchView exists just to remove
    // that listener later.
    view = Utils.findRequiredView(source, R.id.search, "method 'processViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHToSignUpSelectPersonActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowSelectNum = null;
    target.mSelectAll = null;
    target.mMenu = null;
    target.mSearch = null;
    target.mHandleInput = null;
    target.mRvPerson = null;
    target.mRvDepartment = null;
    target.mNestedScrollView = null;
    target.mRlFrequentPerson = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // final target.
    showSelectNumView.setOnClickListener(null);
    showSelectNumView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    handInputView.setOnClickListener(null);
    handInputView = null;
    rlFrequentPersonView.setOnClickListener(null);
    rlFrequentPersonView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
