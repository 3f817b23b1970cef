/*
 * Robolectric tests that follow a learner from the "我的课程" tile through course detail, chapter list
 * and chapter content screens, marking chapters finished. The course detail's to_study text is
 * read through the same view reference while later screens are open, so changes made on the
 * chapter screen show on it without reopening. The second test reaches the course through search
 * and then reads each course row's study state from the still-open course list through the state
 * helper. That test also taps one state in the search screen's filter popup.
 */
package com.torvotra.gwt3.apply.education;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHChapterListActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseContentDetailActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseSearchActivity;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J50: study my courses chapter by chapter until the course is done, from the list or from search. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    @Test
    public void studyingEveryChapterFinishesTheCourse() {
        MainActivity main = login("13800007011", "Abc12345");
        SHCourseActivity courses = EducationTestSupport.openTile(main, "我的课程", SHCourseActivity.class);
        // Rows appear only after loading, so the tap waits until the title is visible.
        waitFor(() -> visibleTexts(courses).contains("党的基本理论学习"));
        EducationTestSupport.tapText(courses, "党的基本理论学习");
        SHCourseDetailActivity detail = next(courses, SHCourseDetailActivity.class);
        TextView study = view(detail, R.id.to_study);
        // "立即学习" marks an unfinished course; the reference is kept to check the button after the
        // chapter screens act on it.
        waitFor(() -> "立即学习".contentEquals(study.getText()));
        assertTrue(visibleTexts(detail).contains("创建部门：示范市人事局"));

        study.performClick();
        SHChapterListActivity list = next(detail, SHChapterListActivity.class);
        waitFor(() -> visibleTexts(list).contains("第一章 理论概述"));
        EducationTestSupport.tapText(list, "第一章 理论概述");
        SHCourseContentDetailActivity chapter = next(list, SHCourseContentDetailActivity.class);
        // Chapter one is first, so its up button must already be disabled once the content has
        // loaded.
        waitFor(() -> visibleTexts(chapter).contains("理论的形成与发展。") && !view(chapter, R.id.up).isEnabled());
        view(chapter, R.id.finish).performClick();
        waitFor(() -> "已学完".contentEquals(((TextView) view(chapter, R.id.finish)).getText()));
        // A wait whose condition is always true comes before the next assertion, so the detail
        // text is checked after that wait rather than straight after the click.
        waitFor(() -> true);
        // One finished chapter of two leaves the course unfinished, so the detail text stays
        // unchanged.
        assertEquals("立即学习", study.getText().toString());

        // The down button moves to chapter two, whose content is a file name; down becomes
        // disabled because it is the last chapter.
        view(chapter, R.id.down).performClick();
        waitFor(() -> visibleTexts(chapter).contains("第二章讲义.txt") && !view(chapter, R.id.down).isEnabled());
        view(chapter, R.id.finish).performClick();
        // Finishing the last chapter turns the detail into "已学完" and disables the button.
        waitFor(() -> "已学完".contentEquals(study.getText()));
        assertTrue(!study.isEnabled());
    }

    /**
     * The tall screen lays out both course rows at once, since state returns null for a title with
     * no row.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aCourseFinishedFromSearchLeavesTheOtherRowsAsTheyWere() {
        MainActivity main = login("13800007051", "Abc12345");
        SHCourseActivity courses = EducationTestSupport.openTile(main, "我的课程", SHCourseActivity.class);
        // Both courses start as "未学习", so the later checks can tell which row changed.
        waitFor(() -> "未学习".equals(state(courses, "保密知识学习")) && "未学习".equals(state(courses, "档案管理实务")));
        view(courses, R.id.right_iv).performClick();
        SHCourseSearchActivity search = next(courses, SHCourseSearchActivity.class);
        ((EditText) view(search, R.id.search_txt)).setText("档案");
        EducationTestSupport.tapText(search, "档案管理实务");
        SHCourseDetailActivity detail = next(search, SHCourseDetailActivity.class);
        TextView study = view(detail, R.id.to_study);
        waitFor(() -> "立即学习".contentEquals(study.getText()));
        study.performClick();
        SHChapterListActivity list = next(detail, SHChapterListActivity.class);
        EducationTestSupport.tapText(list, "第一章 档案整理");
        SHCourseContentDetailActivity chapter = next(list, SHCourseContentDetailActivity.class);
        // This course's first chapter is also its last, so one finish completes the course.
        waitFor(() -> visibleTexts(chapter).contains("分类、编号与装盒。") && !view(chapter, R.id.down).isEnabled());
        view(chapter, R.id.finish).performClick();
        waitFor(() -> "已学完".contentEquals(study.getText()));

        // The course list was never reopened: its row for the finished course updates while the
        // other row keeps "未学习".
        waitFor(() -> "已学完".equals(state(courses, "档案管理实务")));
        assertEquals("未学习", state(courses, "保密知识学习"));

        // The search screen's filter: the course state 已下架 is checked on a tap.
        view(search, R.id.rl_filter).performClick();
        // The filter opens as a popup window, so its views are searched from the latest popup's
        // content rather than the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EducationTestSupport.tapText(filter, "已下架");
        assertTrue(EducationTestSupport.find(filter, "已下架").isSelected());
    }

    /** The study state that the course list shows on the course's row, null while it has none. */
    private static String state(SHCourseActivity courses, String title) {
        // The row is matched by its title text anywhere in the window's view tree.
        View row = row(courses.getWindow().getDecorView(), title);
        return row == null ? null : ((TextView) row.findViewById(R.id.course_study_state)).getText().toString();
    }
}
