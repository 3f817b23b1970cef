/*
 * Robolectric tests of the read-announcements screen for a member of a receiving department. The
 * first test checks that the list shows the publisher and an unread mark on the first row. Opening
 * that announcement shows its content, publisher and department, and the unread mark in the list
 * behind it turns GONE. The second test checks that tapping an announcement its publisher deleted
 * shows only a dialog with the reason and starts no detail screen.
 */
package com.torvotra.gwt3.apply.announcement;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J33: read the announcements sent to my department (公告查阅). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReadAnnouncementJobTest {

    /** The unread mark of the list's first row. */
    private static int unreadMark(SHCheckAnnoumcementActivity list) {
        // findViewById searches the RecyclerView's children in order, so the first match is the
        // mark of the first row in child order; the tests rely on that row being the announcement
        // they open.
        return list.findViewById(R.id.swipe_target).findViewById(R.id.m_check).getVisibility();
    }

    @Test
    public void openingAnAnnouncementShowsItAndMarksItRead() {
        MainActivity main = login("13800004021", "Abc12345");
        SHCheckAnnoumcementActivity list = openTile(main, "公告查阅", SHCheckAnnoumcementActivity.class);
        waitFor(() -> visibleTexts(list).contains("教育系统暑期安全公告"));
        assertTrue(visibleTexts(list).contains("陈办公"));
        // Before opening, the first row's mark is visible, that is, unread.
        assertEquals(View.VISIBLE, unreadMark(list));

        tapText(list, "教育系统暑期安全公告");
        SHAnnouncementDetailActivity detail = next(list, SHAnnouncementDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("暑期请各校做好防溺水安全教育。"));
        String shown = visibleTexts(detail);
        assertTrue(shown, shown.contains("陈办公") && shown.contains("县政府办公室"));
        // The list behind the detail updates the mark while the detail is open.
        assertEquals(View.GONE, unreadMark(list));
    }

    @Test
    public void aDeletedAnnouncementShowsOnlyWhyItWasDeleted() {
        MainActivity main = login("13800004051", "Abc12345");
        SHCheckAnnoumcementActivity list = openTile(main, "公告查阅", SHCheckAnnoumcementActivity.class);
        tapText(list, "养老补贴发放公告");
        // Waits for a dialog that has the reason view, since the latest dialog may not yet exist
        // or may be a different dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.my_delete_case_content) != null);
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.my_delete_case_content);
        // The whole text is compared, label and reason together.
        assertEquals("删除原因：重复发布", reason.getText().toString());
        // Null means the tap started no detail screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
