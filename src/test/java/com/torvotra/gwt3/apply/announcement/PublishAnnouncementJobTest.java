/*
 * Robolectric test of publishing an announcement. It fills in a subject and content and checks
 * that submitting without receivers only shows a prompt. It then picks two departments in the
 * picker and submits again. It hands the create screen's result back to the maintain list by hand
 * and waits for the new title there, then refreshes the message tab to see the announcement
 * delivered to the publisher's own department. pick waits for the department's text and taps the
 * select mark of the row that shows it.
 */
package com.torvotra.gwt3.apply.announcement;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J34: publish an announcement to chosen departments; it reaches the receivers' message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PublishAnnouncementJobTest {

    /** Taps the select mark of the picker row that shows the department. */
    static void pick(Activity picker, String department) {
        // Only rows currently laid out are searched, so the department must be in a row the picker
        // has bound.
        RecyclerView list = picker.findViewById(R.id.recyclerview_v2);
        waitFor(() -> visibleTexts(picker).contains(department));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches the whole text of the row's contact label, not a part of it.
            if (department.contentEquals(((TextView) row.findViewById(R.id.contact)).getText())) {
                row.findViewById(R.id.root_select_item).performClick();
                return;
            }
        }
        // Reached only when no laid-out row shows the department.
        throw new AssertionError("no department " + department);
    }

    @Test
    public void publishedAnnouncementIsListedAndDelivered() {
        MainActivity main = login("13800004011", "Abc12345");
        SHNoticeMaintainActivity maintain = openTile(main, "公告维护", SHNoticeMaintainActivity.class);
        view(maintain, R.id.addNotice).performClick();
        SHAnnouncementCreateActivity create = next(maintain, SHAnnouncementCreateActivity.class);
        waitFor(() -> create.findViewById(R.id.edit_meeting_subject) != null);
        ((EditText) view(create, R.id.edit_meeting_subject)).setText("防汛值守公告");
        ((EditText) view(create, R.id.edit_meeting_content)).setText("汛期各单位实行领导带班。");

        // Submitting before any department is chosen does not finish the screen; it shows this
        // prompt instead.
        view(create, R.id.m_qianshou).performClick();
        waitFor(() -> visibleTexts(create).contains("请选择接收部门"));

        view(create, R.id.select_time_view).performClick();
        SHSelectDepartmentActivity picker = next(create, SHSelectDepartmentActivity.class);
        pick(picker, "县政府办公室");
        pick(picker, "县卫生局");
        // The confirm button closes the picker and passes the choice back, which the create screen
        // reports as a count of departments.
        view(picker, R.id.right_tv).performClick();
        assertTrue(picker.isFinishing());
        waitFor(() -> visibleTexts(create).contains("已选择2个部门"));

        view(create, R.id.m_qianshou).performClick();
        waitFor(create::isFinishing);
        // The create screen ends with RESULT_OK, which the list screen receives on the next line.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The result is handed over by hand, as the system would do when the create screen closes,
        // so the list reloads and shows the new title.
        shadowOf(maintain).receiveResult(new Intent(maintain, SHAnnouncementCreateActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(maintain).contains("防汛值守公告"));
        // The new row carries this label as well as its title.
        assertTrue(visibleTexts(maintain).contains("周公告"));

        // the publisher is in one of the receiving departments: his message tab now shows it last
        view(main, R.id.ly_first).performClick();
        ((SwipeToLoadLayout) view(main, R.id.mSwipeToLoadLayout)).setRefreshing(true);
        // The refresh started on the swipe layout reloads the message tab, which must show both
        // the work-announcement group and the new title.
        waitFor(() -> visibleTexts(main).contains("工作公告") && visibleTexts(main).contains("防汛值守公告"));
    }
}
