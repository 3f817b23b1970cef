/*
 * Robolectric tests that drive the announcement maintenance screen as a logged-in publisher. One
 * test opens an announcement's detail and its receiving departments. It then deletes the
 * announcement by swiping its row, and checks that confirming with an empty reason keeps the
 * dialog open and the row listed. The other test enters select mode, checks rows and deletes them
 * with a reason. swipeDelete feeds a left swipe into the row and then hands off to tapIn, which
 * walks the row's view tree to tap the revealed menu entry.
 */
package com.torvotra.gwt3.apply.announcement;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J35: the publisher sees the receiving departments of an announcement and deletes it with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MaintainAnnouncementJobTest {

    /** Swipes the list row that shows the title to the left, as a finger does, and taps 删除 in its menu. */
    static void swipeDelete(RecyclerView list, String title) {
        // Only the children currently laid out by the RecyclerView are checked, and the loop does
        // not stop at a hit, so if several rows show the title the last one is kept.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            TextView t = r.findViewById(R.id.m_tittle);
            row = t != null && title.contentEquals(t.getText()) ? r : row;
        }
        // Every event shares this down time so the row sees one gesture, while each event time
        // moves forward with the finger.
        long t = SystemClock.uptimeMillis();
        // The finger starts at mid-height, 10 px inside the right edge; on a row 1080 px wide that
        // is x = 1070.
        float y = row.getHeight() / 2f, x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px each, the last at x - 400, with event times t + 20 up to t + 400.
        for (int dx = 20; dx <= 400; dx += 20) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        }
        // The finger lifts 500 ms after the down, 400 px left of where it started, which is where
        // the last move left it.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x - 400, y, 0));
        // The menu only exists once the swipe has opened it, so the tap must come after the
        // gesture.
        tapIn(row, "删除");
    }

    /**
     * Searches depth-first for a TextView with exactly this text, climbs to the nearest ancestor
     * that has a click listener and clicks it. The search goes on after a hit, so every matching
     * view in the subtree is tapped.
     */
    private static void tapIn(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            tapIn(((android.view.ViewGroup) v).getChildAt(i), text);
        }
    }

    @Test
    public void publisherSeesReceiversAndDeletesWithAReason() {
        MainActivity main = login("13800004061", "Abc12345");
        SHNoticeMaintainActivity maintain = openTile(main, "公告维护", SHNoticeMaintainActivity.class);
        waitFor(() -> visibleTexts(maintain).contains("卫生系统值班公告"));
        assertTrue(!visibleTexts(maintain).contains("养老补贴发放公告")); // deleted before

        tapText(maintain, "卫生系统值班公告");
        SHAnnouncementDetailActivity detail = next(maintain, SHAnnouncementDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("已选1个部门"));
        // Tapping the selected-departments line of the detail opens the screen that lists the
        // receivers.
        view(detail, R.id.my_group_number_lin).performClick();
        SHReceiveDepartmentActivity receivers = next(detail, SHReceiveDepartmentActivity.class);
        waitFor(() -> visibleTexts(receivers).contains("示范县人民政府/县卫生局"));

        // The maintain screen's views stay reachable after the two screens above it were opened,
        // so the swipe goes straight to its list.
        swipeDelete(view(maintain, R.id.swipe_target), "卫生系统值班公告");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.my_ok).performClick(); // no reason yet: nothing is deleted
        // A condition that holds at once, used only so that waitFor's own work between checks runs
        // before the assertion.
        waitFor(() -> true);
        // The empty reason must leave both the dialog and the row in place.
        assertTrue(dialog.isShowing() && visibleTexts(maintain).contains("卫生系统值班公告"));
        ((EditText) dialog.findViewById(R.id.edit_del_notice_case)).setText("内容有误");
        dialog.findViewById(R.id.my_ok).performClick();
        // With a reason filled in, the same confirm button removes the row.
        waitFor(() -> !visibleTexts(maintain).contains("卫生系统值班公告"));
        // A different announcement is still listed, so only the swiped one went.
        assertTrue(visibleTexts(maintain).contains("社区服务公告"));
    }

    @Test
    public void selectModeDeletesTheCheckedAnnouncements() {
        MainActivity main = login("13800004071", "Abc12345");
        SHNoticeMaintainActivity maintain = openTile(main, "公告维护", SHNoticeMaintainActivity.class);
        waitFor(() -> visibleTexts(maintain).contains("一号楼停电公告"));
        view(maintain, R.id.right_tv).performClick(); // 选择
        // In select mode a tap on a row checks it; 全选 then checks every row, and the second tap
        // below unchecks just this one.
        tapText(maintain, "三号楼检修公告");
        view(maintain, R.id.right_tv).performClick(); // 全选
        tapText(maintain, "三号楼检修公告"); // unchecked again: the other two stay checked
        // The delete button opens the same reason dialog as the swipe does.
        view(maintain, R.id.delete_notice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_del_notice_case)).setText("已过期");
        dialog.findViewById(R.id.my_ok).performClick();
        waitFor(() -> !visibleTexts(maintain).contains("一号楼停电公告"));
        String shown = visibleTexts(maintain);
        // The visible text is passed as the assertion message, so a failure shows what the list
        // held.
        assertTrue(shown, shown.contains("三号楼检修公告") && !shown.contains("二号楼停水公告"));
    }
}
