/*
 * Shows a course's introduction and its content in two text views. setDesc adds a label before
 * each text, and it skips a null argument, leaving that view's previous text. setViewPage only
 * stores a pager and an index. The text views come from SHCourseIntroduceFragment_ViewBinding, so
 * setDesc needs that binding to have run first.
 */
package com.torvotra.gwt3.apply.education.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.base.SHBaseFragment;
import com.torvotra.gwt3.message.view.WrapContentHeightViewPager;

public class SHCourseIntroduceFragment extends SHBaseFragment {
  private WrapContentHeightViewPager vp;
  private int index = 0;

  public void setViewPage(WrapContentHeightViewPager vp, int index) {
    this.vp = vp;
    this.index = index;
  }


  public SHCourseIntroduceFragment() {
  }

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View mView = View.inflate(mActivity, R.layout.fragment_course_introduce, null);
    return mView;
  }

  @Override
  protected void initData() {
  }

  /**
   * Left package-private so the binding class can assign them.
   */
  TextView mCourseContent;
  TextView mCourseContent2;

  public void setDesc(String desc,String desc_2) {
    // The "\n\r" puts the description on the line below its label.
    if (desc!=null)mCourseContent.setText("课程简介：\n\r"+desc);
    if (desc_2!=null)mCourseContent2.setText("课程内容：\n\r"+desc_2);

  }


  @Override
  public void onClick(View v) {

  }
}
