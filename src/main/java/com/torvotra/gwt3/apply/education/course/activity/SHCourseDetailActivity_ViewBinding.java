/*
 * Binds the course detail screen's views to the fields of SHCourseDetailActivity with ButterKnife
 * helpers, and sends clicks from four views to the activity's onpViewClicked. The constructor
 * looks up every view by id in a source view. It assigns each one to a target field and keeps the
 * four clickable views in its own fields. unbind then nulls every target field and detaches those
 * four listeners, so it must run after the constructor and only once.
 */
package com.torvotra.gwt3.apply.education.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.borwseUtil.JzvdStdMp3;

/**
 * Acts as the activity's Unbinder: the activity keeps this object and calls unbind when it no
 * longer needs its views.
 */
public class SHCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a second unbind
   * call is detected.
   */
  private SHCourseDetailActivity target;

  /**
   * This field and the three below keep the views that got click listeners, so unbind can remove
   * exactly those listeners.
   */
  private View view2131297422;

  private View view2131296616;

  private View view2131296625;

  private View view2131296623;

  @UiThread
  public SHCourseDetailActivity_ViewBinding(SHCourseDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHCourseDetailActivity_ViewBinding(final SHCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message, so the layout must hold every
    // id used here.
    target.mCourseViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCourseViewpager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar_2, "field 'mToolbar2'", Toolbar.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", TextView.class);
    target.mCourseTitle2 = Utils.findRequiredViewAsType(source, R.id.course_title_2, "field 'mCourseTitle2'", TextView.class);
    target.mCoursePublishTime = Utils.findRequiredViewAsType(source, R.id.course_publish_time, "field 'mCoursePublishTime'", TextView.class);
    target.mCoursePublishTime2 = Utils.findRequiredViewAsType(source, R.id.course_publish_time_2, "field 'mCoursePublishTime2'", TextView.class);
    target.mCourseCreateTime = Utils.findRequiredViewAsType(source, R.id.course_create_time, "field 'mCourseCreateTime'", TextView.class);
    target.mCourseCreateTime2 = Utils.findRequiredViewAsType(source, R.id.course_create_time_2, "field 'mCourseCreateTime2'", TextView.class);
    target.mCourseEndTime = Utils.findRequiredViewAsType(source, R.id.course_end_time, "field 'mCourseEndTime'", TextView.class);
    target.mCourseEndTime2 = Utils.findRequiredViewAsType(source, R.id.course_end_time_2, "field 'mCourseEndTime2'", TextView.class);
    target.mCourseCreateDepartment = Utils.findRequiredViewAsType(source, R.id.course_create_department, "field 'mCourseCreateDepartment'", TextView.class);
    target.mCourseCreateDepartment2 = Utils.findRequiredViewAsType(source, R.id.course_create_department_2, "field 'mCourseCreateDepartment2'", TextView.class);
    // The to_study view is both a field and a click source: it is found once, then cast, so the
    // same instance is stored in mToStudy and wired to onpViewClicked.
    view = Utils.findRequiredView(source, R.id.to_study, "field 'mToStudy' and method 'onpViewClicked'");
    target.mToStudy = Utils.castView(view, R.id.to_study, "field 'mToStudy'", TextView.class);
    view2131297422 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onpViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpViewClicked(p0);
      }
    });
    target.mCourseSchedule = Utils.findRequiredViewAsType(source, R.id.course_schedule, "field 'mCourseSchedule'", TextView.class);
    target.mCourseSchedule2 = Utils.findRequiredViewAsType(source, R.id.course_schedule_2, "field 'mCourseSchedule2'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mLinPart = Utils.findRequiredViewAsType(source, R.id.part_4, "field 'mLinPart'", LinearLayout.class);
    target.mLinPart2 = Utils.findRequiredViewAsType(source, R.id.part_5, "field 'mLinPart2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_annex, "field 'mLinAnnex' and method 'onpViewClicked'");
    target.mLinAnnex = Utils.castView(view, R.id.lin_annex, "field 'mLinAnnex'", LinearLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpViewClicked(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
    target.mVideoMP3 = Utils.findRequiredViewAsType(source, R.id.video_mp3, "field 'mVideoMP3'", JzvdStdMp3.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", RelativeLayout.class);
    target.partStart = Utils.findRequiredViewAsType(source, R.id.part_start, "field 'partStart'", LinearLayout.class);
    target.partState = Utils.findRequiredViewAsType(source, R.id.part_state, "field 'partState'", LinearLayout.class);
    target.mBottomControl = Utils.findRequiredViewAsType(source, R.id.container, "field 'mBottomControl'", LinearLayout.class);
    // The introduce and chapter rows are only click sources; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.lin_course_introduce, "method 'onpViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_course_chapter, "method 'onpViewClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpViewClicked(p0);
      }
    });
    // Order matters: index 0 is introduce, 1 is annex, 2 is chapter, in both this list and mViews,
    // so one index selects the matching label and view.
    target.mTvCourseControls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.course_introduce, "field 'mTvCourseControls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.course_annex, "field 'mTvCourseControls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.course_introduce_chapter, "field 'mTvCourseControls'", TextView.class));
    target.mViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.view_course_introduce, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.view_course_annex, "field 'mViews'"), 
        Utils.findRequiredView(source, R.id.view_introduce_chapter, "field 'mViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SHCourseDetailActivity target = this.target;
    // Calling unbind twice fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later line throws, the activity is no longer held
    // by this object.
    this.target = null;

    target.mCourseViewpager = null;
    target.mToolbar = null;
    target.mToolbar2 = null;
    target.mCourseTitle = null;
    target.mCourseTitle2 = null;
    target.mCoursePublishTime = null;
    target.mCoursePublishTime2 = null;
    target.mCourseCreateTime = null;
    target.mCourseCreateTime2 = null;
    target.mCourseEndTime = null;
    target.mCourseEndTime2 = null;
    target.mCourseCreateDepartment = null;
    target.mCourseCreateDepartment2 = null;
    target.mToStudy = null;
    target.mCourseSchedule = null;
    target.mCourseSchedule2 = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.mLinPart = null;
    target.mLinPart2 = null;
    target.mLinAnnex = null;
    target.mVideoView = null;
    target.mVideoMP3 = null;
    target.mRootView = null;
    target.partStart = null;
    target.partState = null;
    target.mBottomControl = null;
    target.mTvCourseControls = null;
    target.mViews = null;

    // Removing each listener drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
