/*
 * Logs in a user whose apps are granted by the test server, opens the apps tab, and reads the grid
 * as one string of group and tile names. Tapping tiles checks which screen each one starts. The
 * test then changes the grant on the server, leaves the tab and comes back so it reloads, and
 * checks the new grid. The helpers find rows by adapter position, scrolling each into view and
 * retrying until it is bound.
 */
package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.leaving.SHLeavingActivity;
import com.torvotra.gwt3.apply.notify.activity.SHDraftsActivity;
import com.torvotra.gwt3.main.fragment.SHAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The apps tab shows the tiles the server grants and a tap opens the tile's screen. */
@RunWith(RobolectricTestRunner.class)
public class AppsTabJobTest {

    @Test
    public void tilesFollowTheGrantAndOpenTheirScreens() {
        // seed grant of 13800000050: leave, draft, personal_cloud_disk
        MainActivity main = login("13800000050", "Abc12345");
        // The second bottom tab is the apps tab.
        view(main, R.id.ly_second).performClick();
        // Expected names alternate: each group name comes before its tiles, so only the granted
        // leave, draft and personal cloud tiles appear.
        waitFor(() -> tiles(main).equals("通知 草稿箱 审批 请假 云盘 个人云盘 "));

        tap(main, "请假");
        assertEquals(SHLeavingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The personal cloud tile shows a notice and starts no activity.
        tap(main, "个人云盘");
        waitFor(() -> visibleTexts(main).contains("功能升级中"));
        assertNull(shadowOf(main).getNextStartedActivity());

        server().grantApps("13800000050", "draft", "org_cloud_disk");
        // Going to the first tab and back makes the apps tab resume and reload with the new grant.
        view(main, R.id.ly_first).performClick();
        waitFor(() -> true);
        view(main, R.id.ly_second).performClick();
        waitFor(() -> tiles(main).equals("通知 草稿箱 云盘 部门云盘 "));
        // The department cloud tile, like the personal one, starts no activity.
        tap(main, "部门云盘");
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, "草稿箱");
        assertEquals(SHDraftsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The grid row at the adapter position, scrolled into view as a user does. */
    private static View row(MainActivity main, final int position) {
        RecyclerView grid = null;
        // Finds the grid inside the apps tab's fragment; if several fragments match, the last one
        // wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHAppFragment) {
                grid = f.getView().findViewById(R.id.recyclerview);
            }
        }
        final RecyclerView shown = grid;
        // Null once position reaches the item count; the loops in tiles and tap rely on this to
        // stop.
        if (shown == null || shown.getAdapter() == null || position >= shown.getAdapter().getItemCount()) {
            return null;
        }
        // A one-element array lets the lambda hand the view out, since a captured local must be
        // effectively final.
        final View[] found = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = shown.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // The tab reloads its tiles on each resume; ask again for the row after a reload.
                shown.scrollToPosition(position);
                // Scrolling alone does not bind the row until a layout pass runs.
                shown.requestLayout();
            }
            found[0] = holder == null ? null : holder.itemView;
            return holder != null;
        });
        return found[0];
    }

    /** The group names and tile names of the grid, in order. */
    private static String tiles(MainActivity main) {
        StringBuilder sb = new StringBuilder();
        View row;
        for (int i = 0; (row = row(main, i)) != null; i++) {
            // A group row has the first label and a tile row has the second, so each row adds one
            // name. Every name gets a trailing space, which is why the expected strings end with
            // one.
            for (int id : new int[]{R.id.tv_apply_type_1, R.id.tv_apply_type_2}) {
                TextView name = row.findViewById(id);
                if (name != null) {
                    sb.append(name.getText()).append(' ');
                }
            }
        }
        return sb.toString();
    }

    private static void tap(MainActivity main, String name) {
        View row;
        for (int i = 0; (row = row(main, i)) != null; i++) {
            // Only tile labels are compared, so a group with the same name is never tapped;
            // contentEquals compares the String with the CharSequence text.
            TextView label = row.findViewById(R.id.tv_apply_type_2);
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                return;
            }
        }
        // Failing here names the missing tile instead of letting the loop end silently.
        throw new AssertionError("no tile " + name);
    }
}
