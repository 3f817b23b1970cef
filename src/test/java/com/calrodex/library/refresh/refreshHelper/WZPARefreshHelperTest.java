/*
 * Checks how the refresh helper pages the announcement list. A stub network records each request
 * instead of sending it, and the test answers it by hand. A listener turns what the screen would
 * show into a short string. setUp loads page 1 with 10 of 25 items. The tests then pull up to load
 * more, and after a failure, an empty page and the last page they compare the requested page
 * number and the shown string.
 */
package com.calrodex.library.refresh.refreshHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.google.gson.Gson;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.refresh.SHAnnouncementHelper;
import com.torvotra.gwt3.common.refresh.common.SHRefreshFactory;
import com.torvotra.gwt3.networkService.SHNetworkService;
import com.torvotra.gwt3.networkService.module.GetAnnouncementPesponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The paging rule of WZPARefreshHelper, driven through the announcement list helper on the layout
 * of the announcement screen: the network answers are handed to the listener the helper registers.
 */
@RunWith(RobolectricTestRunner.class)
public class WZPARefreshHelperTest {
    private SwipeToLoadLayout mLayout;
    private SHAnnouncementHelper mHelper;
    private final Network mNetwork = new Network();
    private String mShown;

    /** Keeps the request the helper makes, so that the test answers it. */
    private static class Network extends SHNetworkService {
        HashMap<String, Object> params;
        NetworkServiceListener<GetAnnouncementPesponse> listener;

        @Override
        @SuppressWarnings("unchecked")
        public <T> void tbAnnouncement(String url, HashMap<String, Object> params, Class<T> t, boolean isShow,
                                       NetworkServiceListener<T> listener) {
            // Only stores the request, so nothing leaves the test and the answer comes whenever
            // the test calls answer.
            this.params = params;
            this.listener = (NetworkServiceListener<GetAnnouncementPesponse>) listener;
        }

        /** The page asked for since the last call, or null when nothing was asked. */
        Object takePage() {
            Object page = params == null ? null : params.get("currentPage");
            params = null;
            return page;
        }

        void answer(int count, int lastIndex, int total) {
            StringBuilder datas = new StringBuilder();
            for (int i = 0; i < count; i++) {
                // Numbers the ids up to lastIndex. For count 5 and lastIndex 25 they run from 21
                // to 25, continuing from the previous page.
                datas.append(i == 0 ? "" : ",").append("{\"id\":\"").append(lastIndex - count + i + 1).append("\"}");
            }
            // totalCount goes out quoted as a JSON string, while thisPageLastElementNumber goes
            // out as a number.
            String json = "{\"result\":\"0000\",\"data\":{\"tbAnnouncementBean\":{\"datas\":[" + datas
                    + "],\"thisPageLastElementNumber\":" + lastIndex + ",\"totalCount\":\"" + total + "\"}}}";
            // Calls the listener directly on the test thread, and the assertions that follow read
            // mShown right after this call.
            listener.success(null, new Gson().fromJson(json, GetAnnouncementPesponse.class));
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_notice_select, null);
        mLayout = root.findViewById(R.id.swipeToLoadLayout);
        mHelper = (SHAnnouncementHelper) SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_announcement, activity);
        mHelper.mService = mNetwork;
        mHelper.setParams(true);
        mHelper.setViews(mLayout, (RecyclerView) root.findViewById(R.id.swipe_target),
                (WZPRefreshHeaderView) root.findViewById(R.id.swipe_refresh_header),
                (WZPLoadMoreFooterView) root.findViewById(R.id.swipe_load_more_footer),
                new WZPRefreshResponseListener<List<?>>() {
                    @Override
                    public void sucess(List<?> list, boolean isLastPage, boolean isFirst, Date date) {
                        mShown = list.size() + (isLastPage ? " last" : "") + (isFirst ? " first" : "");
                    }

                    @Override
                    public void sucessEmpty(int type) {
                        mShown = "empty " + type;
                    }

                    @Override
                    public void failed(int code, String msg, int type) {
                        mShown = "failed " + msg;
                    }
                });
        mHelper.setAutoRefresh();
        // Runs the work the layout posted to the main looper, so the automatic refresh has already
        // asked for a page before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Pages hold 10 items. The answers below follow that size, so 25 items come as pages of
        // 10, 10 and 5.
        assertEquals(10, mNetwork.params.get("pageSize"));
        assertEquals(1, mNetwork.takePage());
        mNetwork.answer(10, 10, 25);
        assertEquals("10 first", mShown);
    }

    /** Pulls the list up from its bottom as a finger does. */
    private void pullUp() {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 500 and moves up 200 pixels before lifting. This is the drag
        // that makes the layout load more.
        mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        // Runs the posted steps so the load request has been made before takePage is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreAsksTheNextPageAgainAfterAFailureAndStopsAtTheLastPage() {
        pullUp();
        // Page 2 follows the 10 items already shown.
        assertEquals(2, mNetwork.takePage());
        // The shared NETWORKERROR constant carries its reason text, and the listener shows that
        // text.
        mNetwork.listener.falied(null, SHOperationCode.NETWORKERROR);
        assertEquals("failed 请检查网络设置", mShown);

        pullUp();
        // After the failure the same page is asked for again, not page 3.
        assertEquals(2, mNetwork.takePage());
        mNetwork.answer(10, 20, 25);
        // The listener receives the whole list, 10 plus 10 items, and with 5 of the 25 still to
        // come no last flag is added.
        assertEquals("20", mShown);

        pullUp();
        assertEquals(3, mNetwork.takePage());
        mNetwork.answer(5, 25, 25);
        // 20 plus 5 reaches the total of 25, so this page is reported as the last.
        assertEquals("25 last", mShown);

        pullUp();
        // Once the last page has arrived, a pull-up makes no request.
        assertNull(mNetwork.takePage());

        // A refresh starts again from page 1 and, with more pages to come, turns load-more on.
        mLayout.setRefreshing(true);
        // Runs the refresh that setRefreshing started, so the request for page 1 is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mNetwork.takePage());
        mNetwork.answer(10, 10, 25);
        // The shown list drops back to 10 items instead of the 25, and no flag is added.
        assertEquals("10", mShown);
        pullUp();
        assertEquals(2, mNetwork.takePage());
    }

    @Test
    public void anEmptyLaterPageStepsBackAndTurnsLoadMoreOff() {
        pullUp();
        assertEquals(2, mNetwork.takePage());
        // Answers page 2 with no items, while the total still says 25.
        mNetwork.answer(0, 10, 25);
        assertEquals("empty 2", mShown);
        // The page counter steps back to 1, so the page that came back empty is not counted.
        assertEquals(1, mHelper.mCurrentPage);

        pullUp();
        // Load-more is now off, so a pull-up makes no request.
        assertNull(mNetwork.takePage());
    }
}
