/*
 * Robolectric test in which a course manager opens a course from the "课程管理" tile and reads its
 * learner counts on the course detail screen. Tapping the submitted-report count leads through a
 * per-group progress list and a group's learner list. From there the learner's report opens
 * read-only.
 */
package com.torvotra.gwt3.apply.education;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.course.activity.SHCourseDetailActivity;
import com.torvotra.gwt3.apply.education.courseManagement.activity.SHCourseMagagementActivity;
import com.torvotra.gwt3.apply.education.courseManagement.activity.SHGroupPeopleStudyProgressActivity;
import com.torvotra.gwt3.apply.education.courseManagement.activity.SHStudyProgressActivity;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J52: a course manager sees who studied a course and reads a learner's submitted report. */
@RunWith(RobolectricTestRunner.class)
public class CourseManagementJobTest {

    @Test
    public void managerCountsLearnersAndReadsASubmittedReport() {
        MainActivity main = login("13800007021", "Abc12345");
        SHCourseMagagementActivity courses = EducationTestSupport.openTile(main, "课程管理", SHCourseMagagementActivity.class);
        tapText(courses, "公文写作规范");
        SHCourseDetailActivity detail = next(courses, SHCourseDetailActivity.class);
        // Waits for the counts to load before reading the whole summary line.
        waitFor(() -> visibleTexts(detail).contains("已汇报(1)"));
        // The line counts one learner in each state except "未汇报", which has none.
        assertTrue(visibleTexts(detail).contains("未学习(1) 学习中(1) 已学完(1) 未汇报(0) 已汇报(1)"));

        // Tapping the count opens the progress screen, where learners are grouped by department.
        tapText(detail, "已汇报(1)");
        SHStudyProgressActivity progress = next(detail, SHStudyProgressActivity.class);
        tapText(progress, "干部科");
        SHGroupPeopleStudyProgressActivity people = next(progress, SHGroupPeopleStudyProgressActivity.class);
        // Each learner row shows the name followed by the department.
        assertTrue(visibleTexts(people).contains("林进 干部科"));
        tapText(people, "查看");
        SHWriteReportActivity report = next(people, SHWriteReportActivity.class);
        EditText shown = view(report, R.id.report_content);
        // The report text loads after the screen opens, so the check waits for non-empty content.
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("规范公文格式，提高写作水平。", shown.getText().toString());
        // A viewed report is shown in a disabled field, so the manager cannot edit it.
        assertFalse(shown.isEnabled());
    }
}
