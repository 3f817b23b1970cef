/*
 * Connects the activity to its layout: it looks up the list view and the up, down and finish
 * buttons, and sends all three clicks to onCurrentViewClicked through debouncing listeners. It
 * fills mBottomControls in up, down, finish order, the order the activity relies on for indexes 0
 * to 2. unbind clears these fields and listeners; a second call throws IllegalStateException.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCourseContentDetailActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHCourseContentDetailActivity target;

  private View upView;
  private View downView;
  private View finishView;

  @UiThread
  public SHCourseContentDetailActivity_ViewBinding(SHCourseContentDetailActivity target) {
    // Without an explicit view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCourseContentDetailActivity_ViewBinding(SHCourseContentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.up, "method 'onCurrentViewClicked'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onCurrentViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onCurrentViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentViewClicked(p0);
      }
    });
    // Fills the same three views in a fixed order: up, down, finish.
    target.mBottomControls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.up, "field 'mBottomControls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.down, "field 'mBottomControls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.finish, "field 'mBottomControls'", TextView.class));
  }

  @Override
  public void unbind() {
    SHCourseContentDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mBottomControls = null;

    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
