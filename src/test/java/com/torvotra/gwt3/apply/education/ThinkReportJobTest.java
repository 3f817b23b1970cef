/*
 * Drives one thought-report job end to end through the UI under Robolectric. A user logs in and
 * opens the report screen from the apps tab, then writes a report for a course from the first page
 * and submits it. The same course is then opened from the third page, and the test checks that the
 * reopened report shows the submitted text in a disabled field. The page helper reads a tab's root
 * view by its index in the fragment manager's list, so the steps depend on tabs having been
 * created in order.
 */
package com.torvotra.gwt3.apply.education;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHThinkReportActivity;
import com.torvotra.gwt3.apply.education.thinkReport.activity.SHWriteReportActivity;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J51: write a thought report for a studied course and submit it; it is read-only afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ThinkReportJobTest {

    @Test
    public void submittedReportOpensReadOnlyUnderSubmitted() {
        MainActivity main = login("13800007031", "Abc12345");
        SHThinkReportActivity reports = EducationTestSupport.openTile(main, "思想汇报", SHThinkReportActivity.class);
        // The course row is looked for only inside the first tab's page, so a row with the same
        // text on another page cannot be tapped by mistake.
        tapText(page(reports, 0), "廉政教育专题");
        SHWriteReportActivity write = next(reports, SHWriteReportActivity.class);
        waitFor(() -> true);
        EditText content = view(write, R.id.report_content);
        content.setText("以案为鉴，廉洁自律。");
        view(write, R.id.right_tv).performClick();
        // Submitting ends with the write screen finishing, so the test does not switch tabs until
        // that has happened.
        waitFor(write::isFinishing);

        // R.id.third selects the third tab, whose page is index 2 for the page helper below.
        view(reports, R.id.third).performClick();
        tapText(page(reports, 2), "廉政教育专题");
        SHWriteReportActivity submitted = next(reports, SHWriteReportActivity.class);
        EditText shown = view(submitted, R.id.report_content);
        // The submitted text is filled in after the screen opens, so the wait is for a non-empty
        // field rather than for a fixed time.
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("以案为鉴，廉洁自律。", shown.getText().toString());
        assertFalse(shown.isEnabled());
    }

    /**
     * Assumes the fragment list holds the tab fragments in tab order; getView is null until a
     * fragment's view has been created.
     */
    private static android.view.View page(SHThinkReportActivity reports, int i) {
        return reports.getSupportFragmentManager().getFragments().get(i).getView();
    }
}
