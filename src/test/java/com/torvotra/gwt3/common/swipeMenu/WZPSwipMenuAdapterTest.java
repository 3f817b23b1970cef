/*
 * Checks the swipe-menu recycler list with the meeting attachment adapter: one "add" tile and two
 * files, with a text header added after the adapter. setUp wires a menu creator that records every
 * view type it is asked about and gives a delete item only to non-add rows, plus a click listener
 * that records each menu tap. It then lays the list out at a fixed size so every row is bound. The
 * two tests read the bound rows, the recorded view types and the recorded taps.
 */
package com.torvotra.gwt3.common.swipeMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHMeetingCreateAdapter;
import com.torvotra.gwt3.networkService.module.FileOrImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The attachment list of the meeting screen: the "add" tile and the attachments have their own
 * layouts (a WZPMulitiTypeSupport), and only attachments get the delete menu, which the menu
 * creator decides from the view type, as SHMeetingActivity's creator does.
 */
@RunWith(RobolectricTestRunner.class)
public class WZPSwipMenuAdapterTest {
    private WZPSwipMenuRecyclerView mList;
    /**
     * A sorted set, so the creator's calls for many rows collapse to one entry per view type and
     * its toString is in ascending order.
     */
    private final TreeSet<Integer> mMenuTypes = new TreeSet<>();
    /**
     * One entry per menu tap, as "direction index", where the index has the header offset taken
     * off.
     */
    private final List<String> mMenuTaps = new ArrayList<>();

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Data order is the add tile at index 0, then a.txt and b.txt; once the header is added,
        // their adapter positions become 1, 2 and 3.
        List<FileOrImage> files = new ArrayList<>();
        FileOrImage add = new FileOrImage();
        add.setAdd(true);
        files.add(add);
        for (String name : new String[]{"a.txt", "b.txt"}) {
            FileOrImage file = new FileOrImage();
            file.setFilePath("http://files/" + name);
            file.setFileName(name);
            files.add(file);
        }
        SHMeetingCreateAdapter adapter = new SHMeetingCreateAdapter(activity, files);
        mList = new WZPSwipMenuRecyclerView(activity);
        mList.setLayoutManager(new LinearLayoutManager(activity));
        mList.setAdapter(adapter);
        // The view types are layout ids, so comparing with the add tile's layout picks which rows
        // get the right-hand delete item.
        adapter.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu left, SwipeMenu right, int viewType) {
                mMenuTypes.add(viewType);
                if (viewType != R.layout.item_create_meeting) {
                    right.addMenuItem(new SwipeMenuItem(activity).setText("删除").setWidth(120));
                }
            }
        });
        adapter.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                // With the one header added below, mList.getHeadView() must give 1 here for the
                // expected result: tapping b.txt at adapter position 3 records 3 - 1 = 2, its
                // index in files.
                mMenuTaps.add(bridge.getDirection() + " " + (bridge.getAdapterPosition() - mList.getHeadView()));
            }
        });
        // Added after setAdapter, the header still shifts every data row down one adapter
        // position, which is why row(1) is the add tile.
        mList.addHeaderView(new TextView(activity));
        activity.setContentView(mList);
        // An exact 480 by 4000 size is tall enough for the header and all three rows to be laid
        // out, so findViewHolderForAdapterPosition finds a holder for each position used below.
        mList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 480, 4000);
    }

    private View row(int adapterPosition) {
        // Throws a NullPointerException if the position has no bound holder, e.g. one past the
        // last row.
        return mList.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; null when the
     * subtree has none. The menu item's label lives inside the row's view tree, so this can tell
     * whether a row got a menu.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachRowHasTheLayoutItsTypePicksAndTheMenuOfThatType() {
        assertEquals(R.layout.item_create_meeting, mList.getAdapter().getItemViewType(1));
        assertEquals(R.layout.item_uplode_fujian_list, mList.getAdapter().getItemViewType(2));
        assertNotNull(row(1).findViewById(R.id.m_add_fujian));
        assertEquals("a.txt", ((TextView) row(2).findViewById(R.id.m_file_name)).getText().toString());
        // Both layouts are recorded and no other type is, in the ascending order that
        // TreeSet.toString gives.
        assertEquals("[" + Math.min(R.layout.item_create_meeting, R.layout.item_uplode_fujian_list) + ", "
                + Math.max(R.layout.item_create_meeting, R.layout.item_uplode_fujian_list) + "]", mMenuTypes.toString());
        // The add tile has no delete item, while b.txt (position 3) has one.
        assertNull(find(row(1), "删除"));
        assertNotNull(find(row(3), "删除"));
    }

    @Test
    public void aMenuTapGivesTheDataIndexOnceTheHeaderIsTakenOff() {
        // The item was added to the right menu, so the bridge reports the right direction.
        find(row(3), "删除").performClick();
        assertEquals("[" + SwipeMenuBridge.RIGHT_DIRECTION + " 2]", mMenuTaps.toString());
    }
}
