/*
 * Checks that WZPWrapRecyclerView puts one header row before and one footer row after the wrapped
 * department adapter's rows, and that it shifts positions by the header in both directions. A tap
 * on a wrapped row reaches the inner adapter's listener as a data index. A notification from the
 * inner adapter reaches observers of the wrapping adapter one position later. Each test works on a
 * list that setUp has laid out fully, and it lays the list out again after changing the data.
 */
package com.dalderio.recyclerview.headerAndFoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.adapter.SHSelectDepartMentAdapter;
import com.torvotra.gwt3.networkService.module.SelectDepartmentDatas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Header and footer rows around the domain list, joined as SHContactFragment joins them: the
 * adapter is set first, then the header is added.
 */
@RunWith(RobolectricTestRunner.class)
public class WZPWrapRecyclerViewTest {
    private WZPWrapRecyclerView mList;
    private SHSelectDepartMentAdapter mAdapter;
    private List<SelectDepartmentDatas> mDomain;
    private View mHeader;
    private View mFooter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same list object is handed to the adapter, so the second test can change it in place
        // and expect the rows to follow.
        mDomain = new Gson().fromJson("[{\"name\":\"A\"},{\"name\":\"B\"},{\"name\":\"C\"}]",
                new TypeToken<List<SelectDepartmentDatas>>() {
                }.getType());
        mAdapter = new SHSelectDepartMentAdapter(activity, mDomain, R.layout.item_select_department);
        mList = new WZPWrapRecyclerView(activity);
        mList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is set before the header and footer are added, so the wrapping has to take
        // in views added after the adapter.
        mList.setAdapter(mAdapter);
        mHeader = View.inflate(activity, R.layout.layout_contacts_main_header, null);
        mList.addHeaderView(mHeader);
        mFooter = new TextView(activity);
        mList.addFooterView(mFooter);
        activity.setContentView(mList);
        layout();
    }

    /**
     * RecyclerView binds only the rows that fit. At 4000 px high, all five rows fit, so row()
     * finds a holder for every adapter position from 0 to 4.
     */
    private void layout() {
        mList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 480, 4000);
    }

    private View row(int adapterPosition) {
        return mList.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private String name(int adapterPosition) {
        return ((TextView) row(adapterPosition).findViewById(R.id.contact)).getText().toString();
    }

    @Test
    public void rowsSitBetweenHeaderAndFooterAndATapGivesTheDataIndex() {
        // One header, the three data items and one footer make five.
        assertEquals(5, mList.getAdapter().getItemCount());
        assertSame(mHeader, row(0));
        assertEquals("A", name(1));
        assertEquals("C", name(3));
        assertSame(mFooter, row(4));

        final List<Integer> taps = new ArrayList<>();
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                taps.add(position);
            }
        });
        // Adapter position 3 is the third data item, C. Taking off the one header leaves data
        // index 2, which is what the listener records.
        row(3).performClick();
        assertEquals("[2]", taps.toString());
    }

    @Test
    public void theAdaptersNotificationsReachItsRowsPastTheHeader() {
        final List<String> seen = new ArrayList<>();
        mList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("changed " + start);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("inserted " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                seen.add("removed " + start);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                seen.add("moved " + from + " " + to);
            }
        });
        // The data goes from [A,B,C] to [B,C,A]. The inner move from 0 to 2 is seen outside as a
        // move from 1 to 3.
        mDomain.add(mDomain.remove(0));
        mAdapter.notifyItemMoved(0, 2);
        // An item appended at data index 3 is reported at 4, and removing it again is also
        // reported at 4. Index 1 now holds C, renamed C2, and its change is reported at 2.
        mDomain.add(mDomain.get(0));
        mAdapter.notifyItemInserted(3);
        mDomain.remove(3);
        mAdapter.notifyItemRemoved(3);
        mDomain.get(1).setName("C2");
        mAdapter.notifyItemChanged(1);
        assertEquals("[moved 1 3, inserted 4, removed 4, changed 2]", seen.toString());

        // The data is back to [B,C2,A], so after a new layout the rows under the header show B, C2
        // and A, and the footer is still last.
        layout();
        assertEquals("B", name(1));
        assertEquals("C2", name(2));
        assertEquals("A", name(3));
        assertSame(mFooter, row(4));
    }
}
