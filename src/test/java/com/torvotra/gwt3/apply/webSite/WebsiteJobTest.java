package com.torvotra.gwt3.apply.webSite;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectMineDepartmentActivity;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.fragment.SHAppFragment;
import com.torvotra.gwt3.message.website.activity.SHWebSiteDetailActivity;
import com.torvotra.gwt3.message.website.activity.SHWebSiteNotifyActivity;
import com.torvotra.gwt3.message.website.activity.SHWebsiteRefuseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Work reports (网站信息): written and sent from the apps tab, received and signed from the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WebsiteJobTest {

    /** J29: the sender writes a report for the own organisation; its member sees it on the message tab. */
    @Test
    public void sentReportReachesTheDepartmentMembers() {
        MainActivity main = login("13800003010", "Abc12345");
        view(main, R.id.ly_second).performClick();
        tapTile(main, "工作汇报");
        SHWebsiteCreateActivity create = next(main, SHWebsiteCreateActivity.class);
        ((EditText) view(create, R.id.edit_meeting_subject)).setText("五月份经信工作汇报");
        ((EditText) view(create, R.id.edit_meeting_content)).setText("完成企业走访30家。");
        // deadline: the first day of next month
        view(create, R.id.meeting_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        time.findViewById(R.id.iv_time_behinde).performClick();
        time.findViewById(R.id.time_entify).performClick();
        waitFor(() -> ((TextView) view(create, R.id.meeting_time)).getText().length() > 0);
        // receivers: the own organisation, from "我的部门"
        view(create, R.id.select_time_view).performClick();
        SHSelectDeparetmentActivity orgs = next(create, SHSelectDeparetmentActivity.class);
        waitFor(() -> orgs.findViewById(R.id.contact_self) != null);
        orgs.findViewById(R.id.contact_self).performClick();
        SHSelectMineDepartmentActivity mine = next(orgs, SHSelectMineDepartmentActivity.class);
        view(mine, R.id.show_current_department).performClick();
        waitFor(() -> visibleTexts(mine).contains("已选择：1个"));
        mine.finish();
        orgs.finish();

        view(create, R.id.forget).performClick();
        view(create, R.id.m_qianshou).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != time && ShadowDialog.getLatestDialog().isShowing());
        Dialog scope = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) scope.findViewById(R.id.select_cent)).getText().toString().contains("接收部门共1个"));
        scope.findViewById(R.id.select_ok).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.edit_add_group_name)).setText("Abc12345");
        pwd.findViewById(R.id.finish).performClick();
        SHWebsiteHasSendActivity sent = next(create, SHWebsiteHasSendActivity.class);
        waitFor(() -> visibleTexts(sent).contains("五月份经信工作汇报"));

        // the receiver, on this device after the sender's stored login is cleared
        java.io.File[] prefs = new java.io.File(main.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        for (java.io.File p : prefs == null ? new java.io.File[0] : prefs) {
            main.getSharedPreferences(p.getName().replace(".xml", ""), 0).edit().clear().commit();
        }
        MainActivity receiver = login("13800003020", "Abc12345");
        waitFor(() -> visibleTexts(receiver).contains("五月份经信工作汇报"));
    }

    /** J17, J18: the receiver opens a report from the message tab, reads it and signs it. */
    @Test
    public void receiverReadsAndSignsFromTheMessageTab() {
        MainActivity main = login("13800003030", "Abc12345");
        waitFor(() -> row(view(main, R.id.mSwipeTarget), "网站信息") != null);
        row(view(main, R.id.mSwipeTarget), "网站信息").performClick();
        SHWebSiteNotifyActivity list = next(main, SHWebSiteNotifyActivity.class);
        waitFor(() -> row(view(list, R.id.swipe_target), "三月份督查工作汇报") != null);
        assertTrue(texts(row(view(list, R.id.swipe_target), "三月份督查工作汇报")).contains("未签收"));
        row(view(list, R.id.swipe_target), "三月份督查工作汇报").performClick();
        SHWebSiteDetailActivity detail = next(list, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("督查事项已全部办结。"));
        assertTrue(visibleTexts(detail).contains("高汇报"));

        view(detail, R.id.m_qianshou_making).performClick();
        waitFor(() -> view(detail, R.id.m_sign_in_making).getVisibility() == View.GONE);
        waitFor(() -> visibleTexts(detail).contains("马督查   （已签收）"));
        // the list shows the signed state when opened again
        SHWebSiteNotifyActivity again = reopen(main);
        waitFor(() -> row(view(again, R.id.swipe_target), "三月份督查工作汇报") != null);
        assertTrue(texts(row(view(again, R.id.swipe_target), "三月份督查工作汇报")).contains("已签收"));
    }

    /** J31: the 汇报签收 tile's tabs: 未签收 lists only reports still to sign, 已拒签 only those refused. */
    @Test
    public void signTileTabsFollowTheSignState() {
        MainActivity main = login("13800003105", "Abc12345");
        view(main, R.id.ly_second).performClick();
        tapTile(main, "汇报签收");
        SHWebsiteSignNotifyActivity tabs = next(main, SHWebsiteSignNotifyActivity.class);
        waitFor(() -> row(tab(tabs, 0), "统计月报（三月）") != null);
        // sign January's report, refuse February's (first without a reason)
        row(tab(tabs, 0), "统计月报（一月）").performClick();
        SHWebSiteDetailActivity signed = next(tabs, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(signed).contains("一月统计数据。"));
        view(signed, R.id.m_qianshou_making).performClick();
        waitFor(() -> view(signed, R.id.m_sign_in_making).getVisibility() == View.GONE);
        signed.finish();
        row(tab(tabs, 0), "统计月报（二月）").performClick();
        SHWebSiteDetailActivity refused = next(tabs, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(refused).contains("二月统计数据。"));
        view(refused, R.id.m_juqian_making).performClick();
        SHWebsiteRefuseActivity reason = next(refused, SHWebsiteRefuseActivity.class);
        view(reason, R.id.m_post).performClick();
        waitFor(() -> visibleTexts(reason).contains("请输入拒签理由！"));
        ((EditText) view(reason, R.id.m_case)).setText("数据口径有误");
        view(reason, R.id.m_post).performClick();
        waitFor(() -> reason.isFinishing());
        refused.finish();

        view(tabs, R.id.second).performClick();
        waitFor(() -> row(tab(tabs, 1), "统计月报（三月）") != null);
        assertEquals(null, row(tab(tabs, 1), "统计月报（一月）"));
        assertEquals(null, row(tab(tabs, 1), "统计月报（二月）"));
        view(tabs, R.id.third).performClick();
        waitFor(() -> row(tab(tabs, 2), "统计月报（二月）") != null);
        assertEquals(null, row(tab(tabs, 2), "统计月报（一月）"));
        assertEquals(null, row(tab(tabs, 2), "统计月报（三月）"));
    }

    /** The list of the tab at the position of the 汇报签收 screen. */
    private static RecyclerView tab(SHWebsiteSignNotifyActivity tabs, int position) {
        ViewPager pager = view(tabs, R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page == null ? null : page.findViewById(R.id.swipe_target);
    }

    private static SHWebSiteNotifyActivity reopen(MainActivity main) {
        row(view(main, R.id.mSwipeTarget), "网站信息").performClick();
        return next(main, SHWebSiteNotifyActivity.class);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Taps the tile of the apps tab with the name, scrolling the grid to it as a user does. */
    private static void tapTile(MainActivity main, String name) {
        waitFor(() -> grid(main) != null && grid(main).getAdapter() != null && grid(main).getAdapter().getItemCount() > 0);
        RecyclerView grid = grid(main);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            final int pos = i;
            final View[] found = new View[1];
            waitFor(() -> {
                grid.scrollToPosition(pos);
                RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(pos);
                found[0] = h == null ? null : h.itemView;
                return h != null;
            });
            View row = found[0];
            TextView label = row.findViewById(R.id.tv_apply_type_2);
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static RecyclerView grid(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHAppFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
