/*
 * Binds the two text views of SHCourseIntroduceFragment by id through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with the field description if a view is missing or has
 * the wrong type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvotra.gwt3.R;

public class SHCourseIntroduceFragment_ViewBinding implements Unbinder {
  private SHCourseIntroduceFragment target;

  public SHCourseIntroduceFragment_ViewBinding(SHCourseIntroduceFragment target, View source) {
    this.target = target;

    target.mCourseContent = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'mCourseContent'", TextView.class);
    target.mCourseContent2 = Utils.findRequiredViewAsType(source, R.id.course_content_2, "field 'mCourseContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    SHCourseIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseContent = null;
    target.mCourseContent2 = null;

  }
}
