/*
 * Connects the chapter fragment to its views: the constructor finds the list and the empty view by
 * id in the inflated source view and assigns them to the fragment's fields, and unbind clears
 * them.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;
import com.calrodex.library.view.SHEmptyView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHCourseChapterFragment_ViewBinding implements Unbinder {
  private SHCourseChapterFragment target;

  public SHCourseChapterFragment_ViewBinding(SHCourseChapterFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_platform_list_notice, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
  }

  @Override
  public void unbind() {
    SHCourseChapterFragment target = this.target;
    // A second unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.nodate = null;
  }
}
