/*
 * Checks the message tab's grouped list of received items and how groups are deleted. logIn goes
 * from the start screen through the login form to the main screen, and the tests wait for the
 * expected group rows to appear. deleteGroup swipes a row open with touch events, presses its
 * delete label, confirms in the dialog and waits for the row to go. The server then adds an item
 * to a group, and after a refresh only the groups that grew come back. Rows are found among the
 * list's attached children, so the tall-screen qualifier is needed for every group to be present.
 */
package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.start;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J08: the message tab shows the groups of received items; deleting a group hides it until it grows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen, so all groups show without scrolling
public class MessageOverviewJobTest {

    /** Logs in from the start screen and opens the main screen. */
    static MainActivity logIn(String phone) {
        server();
        // With no stored user, the start screen goes on to the login screen.
        SHLoginActivity login = next(start(), SHLoginActivity.class);
        ((EditText) view(login, R.id.m_username)).setText(phone);
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        view(login, R.id.m_login).performClick();
        return next(login, MainActivity.class);
    }

    /** The row of the message list that shows the text. */
    private static View row(MainActivity main, String text) {
        // Only children currently attached to the list are searched, so a group scrolled off
        // screen would read as missing.
        RecyclerView list = view(main, R.id.mSwipeTarget);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTextsOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String visibleTextsOf(View v) {
        // A view that is not visible contributes nothing, nor do any of its children; each text
        // gets a trailing space, so a row whose first visible text is its unread count "1" starts
        // with "1 ".
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += visibleTextsOf(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Swipes the row to the left, as a finger does, to uncover its menu. */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px inside the right edge, halfway down the row.
        float y = row.getHeight() / 2f, x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px each, with rising timestamps, drag 400 px left before the finger
        // is lifted.
        for (int dx = 20; dx <= 400; dx += 20) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x - 400, y, 0));
    }

    private static View child(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = child(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Swipes the group's row open, presses its delete button and confirms. */
    private static void deleteGroup(MainActivity main, String group) {
        View row = row(main, group);
        swipeLeft(row);
        View delete = child(row, "删除");
        // The delete label's parent must be visible, which shows the swipe has uncovered the menu.
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        delete.performClick();
        // The delete asks for confirmation, and finish_tip is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        RecyclerView list = view(main, R.id.mSwipeTarget);
        // Also waiting for a non-empty list avoids reading the moment during a reload when the
        // list has no rows.
        waitFor(() -> row(main, group) == null && list.getChildCount() > 0);
    }

    private static void pullToRefresh(MainActivity main) {
        ((SwipeToLoadLayout) view(main, R.id.mSwipeToLoadLayout)).setRefreshing(true);
    }

    @Test
    public void deletedGroupIsHiddenUntilItsCountGrows() {
        MainActivity main = logIn("13800000080");
        waitFor(() -> row(main, "工作公告") != null && row(main, "公务通知") != null);
        assertTrue(visibleTextsOf(row(main, "公务通知")).contains("关于报送年度材料的通知"));
        // the dictionaries that the approval and personnel screens read are stored with the list
        waitFor(() -> ((SHGWTApplication) main.getApplication()).getDaoSession().load(DictList.class, 0L) != null);
        DictList dicts = ((SHGWTApplication) main.getApplication()).getDaoSession().load(DictList.class, 0L);
        assertEquals("事假", dicts.getLEAVE_TYPE().get(0).getItemName());

        deleteGroup(main, "工作公告");
        // The success notice must be visible on screen.
        assertTrue(visibleTexts(main).contains("消息被删除成功"));
        assertNull(row(main, "工作公告"));

        // The server adds one new item to the deleted group, which makes its count grow.
        server().receive("13800000080", "37", "节假日值班安排公告");
        pullToRefresh(main);
        waitFor(() -> row(main, "工作公告") != null);
        String shown = visibleTextsOf(row(main, "工作公告"));
        assertTrue(shown, shown.contains("节假日值班安排公告"));
        // only the new item is unread: deleting the group counted the older ones as read
        assertTrue(shown, shown.startsWith("1 "));
    }

    @Test
    public void ofSeveralDeletedGroupsOnlyTheGrownOneShowsAgain() {
        MainActivity main = logIn("13800000081");
        waitFor(() -> row(main, "工作公告") != null && row(main, "公务通知") != null && row(main, "网站信息") != null);
        // Both groups are deleted; only one of them then gets a new item.
        deleteGroup(main, "公务通知");
        deleteGroup(main, "工作公告");
        assertNull(row(main, "公务通知"));

        server().receive("13800000081", "5", "关于调整作息时间的通知");
        pullToRefresh(main);
        waitFor(() -> row(main, "公务通知") != null);
        // The deleted group that did not grow stays hidden after the refresh, and the group that
        // was never deleted still shows.
        assertNull(row(main, "工作公告"));
        assertNotNull(row(main, "网站信息"));
    }
}
