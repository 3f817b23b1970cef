/*
 * Robolectric tests that walk the duty screens as seeded users. They make, change, swap and delete
 * a roster, register a matter and edit it, and take a matter through report, instruction and
 * handling across three logins. They also save a handover, sign in and read the footprint, and
 * count the shifts of a date range. The helpers act as a user would. openTile scrolls the apps
 * grid to a tile, clickText and menu tap the nearest clickable view around a text, and dialog
 * waits for the dialog on show. back must follow each child screen: it passes the child's result
 * to the screen that started it, waits for network calls to settle and only then closes the child,
 * so later steps see fresh data on the parent.
 */
package com.torvotra.gwt3.apply.attendance;

import static com.torvotra.gwt3.AppTestSupport.close;
import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.switchTo;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.AIPersonnel.SHSearchGroupNameActivity;
import com.torvotra.gwt3.apply.attendance.handover.SHAddHandoverActivity;
import com.torvotra.gwt3.apply.attendance.handover.SHDutyHandoverActivity;
import com.torvotra.gwt3.apply.attendance.handover.SHHandoverItemActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHAddPersonActivity;
import com.torvotra.gwt3.apply.attendance.signIn.SHFootprintActivity;
import com.torvotra.gwt3.apply.attendance.statistic.SHCountActivity;
import com.torvotra.gwt3.apply.attendance.statistic.SHSelectDataActivity;
import kankan.wheel.loopview.LoopView;
import com.torvotra.gwt3.apply.attendance.signIn.SHLeaderCountActivity;
import com.torvotra.gwt3.apply.attendance.signIn.SHSignInActivity;
import com.torvotra.gwt3.apply.attendance.handover.SHMatterDeatilsActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHAddMatterActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHMatterBanliActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHMatterTopActivity;
import com.torvotra.gwt3.apply.attendance.registration.SHRegistrationActivity;
import com.torvotra.gwt3.apply.attendance.registration.addressSelect.db.LocationAddressSelect;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceAddPlanActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendancePlanAcyivity2;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceSelectPersonActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHAttendanceHisListActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHChangePlanActivity;
import com.torvotra.gwt3.apply.attendance.plan.SHPlanDetailActivity;
import com.haibin.calendarview.CalendarView;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Map;

/** Duty and attendance (值班): J43 rosters, J44 matters, J46 handovers, J47 signs. Seed: 何一 13800006011 (值班室), leader 吕二, colleague 施三. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DutyJobTest {

    @Test
    public void plannedShiftShowsOnTheCalendar() {
        MainActivity main = login("13800006011", "Abc12345");
        SHAttendancePlanAcyivity2 plan = openTile(main, "值班安排", SHAttendancePlanAcyivity2.class);
        view(plan, R.id.add_plan).performClick();
        SHAttendanceAddPlanActivity add = next(plan, SHAttendanceAddPlanActivity.class);

        // begin: today at the server's time; end: the first day of next month
        view(add, R.id.rl_select_begin_time).performClick();
        // Kept to confirm the end time below as well, which works only because the end picker
        // shows this same dialog again.
        Dialog times = dialog();
        times.findViewById(R.id.time_entify).performClick();
        view(add, R.id.rl_select_endtime).performClick();
        // The arrow moves the picker on to the next month before it is confirmed.
        dialog().findViewById(R.id.iv_time_behinde).performClick();
        times.findViewById(R.id.time_entify).performClick();

        view(add, R.id.rl_leader).performClick();
        SHAttendanceSelectPersonActivity leader = next(add, SHAttendanceSelectPersonActivity.class);
        clickText(leader, "吕二");
        back(leader, add);

        view(add, R.id.rl_person).performClick();
        SHAddPersonActivity persons = next(add, SHAddPersonActivity.class);
        view(persons, R.id.rl_select_department).performClick();
        SHSearchGroupNameActivity orgs = next(persons, SHSearchGroupNameActivity.class);
        EditText words = view(orgs, R.id.search_txt);
        shadowOf(orgs).setCurrentFocus(words); // Robolectric reports the focus that a tap gives
        words.setText("值班室");
        // The send action runs the search for the typed words.
        words.onEditorAction(EditorInfo.IME_ACTION_SEND);
        clickText(orgs, "示范县应急管理局/应急值班室");
        back(orgs, persons);
        view(persons, R.id.rl_select_person).performClick();
        SHAttendanceSelectPersonActivity person = next(persons, SHAttendanceSelectPersonActivity.class);
        clickText(person, "施三");
        back(person, persons);
        view(persons, R.id.m_next).performClick();
        back(persons, add);

        view(add, R.id.to_submit).performClick();
        back(add, plan);
        RecyclerView days = view(plan, R.id.content_recyclerview);
        // Each check scrolls the day list another 200 px, so the row comes into view however far
        // down it sits.
        waitFor(() -> {
            days.scrollBy(0, 200); // the user scrolls the days under the calendar
            return visibleTexts(plan).contains("带班领导 - 吕二 - 13800006021");
        });
        Calendar today = Calendar.getInstance();
        // Builds the date key as yyyyMMdd, adding 1 because Calendar months start at 0; 5 March
        // 2025 gives "20250305".
        String key = String.format("%d%02d%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // The calendar's private marks map is read by reflection; a key for today means today's
        // date is marked as having a shift.
        Map<String, ?> marked = ReflectionHelpers.getField(view(plan, R.id.calendarView), "mSchemes");
        assertTrue(marked.containsKey(key));
    }

    @Test
    public void rosterChangedSwappedAndDeleted() {
        MainActivity main = login("13800006011", "Abc12345");
        SHAttendancePlanAcyivity2 plan = openTile(main, "值班安排", SHAttendancePlanAcyivity2.class);
        view(plan, R.id.add_plan).performClick();
        SHAttendanceAddPlanActivity add = next(plan, SHAttendanceAddPlanActivity.class);
        // from the first of next month to a later month, led by 吕二, 施三 on duty
        view(add, R.id.rl_select_begin_time).performClick();
        Dialog times = dialog();
        // One arrow from today's month gives the first of next month as the begin.
        times.findViewById(R.id.iv_time_behinde).performClick();
        times.findViewById(R.id.time_entify).performClick();
        view(add, R.id.rl_select_endtime).performClick();
        // The arrow is pressed twice on the same dialog, so the end lands two months after today's
        // month.
        dialog().findViewById(R.id.iv_time_behinde).performClick();
        times.findViewById(R.id.iv_time_behinde).performClick();
        times.findViewById(R.id.time_entify).performClick();
        view(add, R.id.rl_leader).performClick();
        SHAttendanceSelectPersonActivity leader = next(add, SHAttendanceSelectPersonActivity.class);
        clickText(leader, "吕二");
        back(leader, add);
        view(add, R.id.rl_person).performClick();
        SHAddPersonActivity persons = next(add, SHAddPersonActivity.class);
        pickPerson(persons, "施三");
        view(persons, R.id.m_next).performClick();
        back(persons, add);
        view(add, R.id.checkbox).performClick(); // SMS on: the ticked image shows
        assertEquals(R.mipmap.meeting_select_true, smsImage(add));
        view(add, R.id.to_submit).performClick();
        back(add, plan);

        SHPlanDetailActivity detail = openNextMonthShift(plan);
        menu(detail, "修改");
        SHChangePlanActivity change = next(detail, SHChangePlanActivity.class);
        // The change screen loads the saved SMS setting, so its checkbox shows ticked too.
        assertEquals(R.mipmap.meeting_select_true, smsImage(change));
        ((EditText) view(change, R.id.edit_meeting_content)).setText("汛期加强值守");
        view(change, R.id.m_next).performClick();
        // Saving closes the detail, so it is opened afresh below to see the saved content.
        waitFor(detail::isFinishing);

        detail = openNextMonthShift(plan);
        scrollTo(detail, R.id.record_1, "汛期加强值守");
        menu(detail, "调班");
        change = next(detail, SHChangePlanActivity.class);
        pickPerson(change, "何一"); // 何一 takes 施三's turn
        view(change, R.id.m_next).performClick();
        waitFor(detail::isFinishing);

        detail = openNextMonthShift(plan);
        scrollTo(detail, R.id.record_1, "何一");
        View his = view(detail, R.id.check_his);
        waitFor(() -> his.getVisibility() == View.VISIBLE); // the shift has a history now
        his.performClick();
        SHAttendanceHisListActivity history = next(detail, SHAttendanceHisListActivity.class);
        RecyclerView states = view(history, R.id.recyclerview);
        waitFor(() -> states.getAdapter().getItemCount() == 2); // before the swap, and before the change
        // finish only marks the screen as finishing; close then ends it as the system would.
        history.finish(); // back
        close(history);
        menu(detail, "删除");
        // The confirm in the delete dialog sends the delete and closes the detail.
        dialog().findViewById(R.id.finish_tip).performClick();
        waitFor(detail::isFinishing);
        // Once the roster is gone, the leader's row no longer shows for next month.
        waitFor(() -> !visibleTexts(plan).contains("带班领导 - 吕二"));
    }

    /** The image that the SMS checkbox shows. */
    static int smsImage(Activity screen) {
        // Reads through the shadow which drawable resource the checkbox's button was created from,
        // so the ticked and unticked images can be compared by id.
        return shadowOf(((CompoundButton) view(screen, R.id.checkbox)).getButtonDrawable()).getCreatedFromResId();
    }

    /** Picks the duty person of the first row: the department 应急值班室, then the person. */
    static void pickPerson(Activity screen, String name) {
        // Same steps as the person choice in the first test: search the department, take it, then
        // choose the person in it.
        view(screen, R.id.rl_select_department).performClick();
        SHSearchGroupNameActivity orgs = next(screen, SHSearchGroupNameActivity.class);
        EditText words = view(orgs, R.id.search_txt);
        shadowOf(orgs).setCurrentFocus(words); // Robolectric reports the focus that a tap gives
        words.setText("值班室");
        words.onEditorAction(EditorInfo.IME_ACTION_SEND);
        clickText(orgs, "示范县应急管理局/应急值班室");
        back(orgs, screen);
        view(screen, R.id.rl_select_person).performClick();
        SHAttendanceSelectPersonActivity person = next(screen, SHAttendanceSelectPersonActivity.class);
        clickText(person, name);
        back(person, screen);
    }

    /** Turns the calendar to next month and opens its shift led by 吕二. */
    static SHPlanDetailActivity openNextMonthShift(SHAttendancePlanAcyivity2 plan) {
        // Waits until no OkGo call runs, so the calendar and the days below it hold the latest
        // data before the month is turned.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the days as they stand now
        CalendarView calendar = view(plan, R.id.calendarView);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // The calendar counts months from 1 and Calendar from 0, hence the +1; in December
        // next.get(MONTH) is 0 and the calendar must show 1. The month is turned only when the
        // calendar is not on next month already, so a later call does not go two months ahead.
        if (calendar.getSelectedCalendar().getMonth() != next.get(Calendar.MONTH) + 1) {
            calendar.scrollToNext(); // the user turns the month
        }
        RecyclerView days = view(plan, R.id.content_recyclerview);
        waitFor(() -> {
            days.scrollBy(0, days.canScrollVertically(1) ? 200 : -5000); // down the days, from the top again at the end
            return visibleTexts(plan).contains("带班领导 - 吕二 - 13800006021");
        });
        // The row must show the full line of leader and phone for the tap to hit it.
        clickText(plan, "带班领导 - 吕二 - 13800006021");
        SHPlanDetailActivity detail = next(plan, SHPlanDetailActivity.class);
        waitFor(() -> !((java.util.List<?>) ReflectionHelpers.getField(detail, "mMenuList")).isEmpty()); // the shift has not begun
        return detail;
    }

    /** Scrolls the list down until the text shows. */
    static void scrollTo(Activity screen, int list, String text) {
        RecyclerView rows = view(screen, list);
        waitFor(() -> {
            rows.scrollBy(0, 200);
            return visibleTexts(screen).contains(text);
        });
    }

    /** Opens the 更多 menu and taps the entry. */
    static void menu(Activity screen, String entry) {
        // The entry is looked up in the latest dialog's views, then the tap climbs to the nearest
        // ancestor with a click listener.
        clickText(screen, "更多");
        View hit = find(dialog().getWindow().getDecorView(), entry);
        while (!hit.hasOnClickListeners()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    @Test
    public void matterRegisteredOnShiftIsListed() {
        MainActivity main = login("13800006011", "Abc12345"); // on the seeded shift that runs until 2099
        SHRegistrationActivity reg = openTile(main, "值班登记", SHRegistrationActivity.class);
        View add = view(reg, R.id.addHandover);
        // The add button shows only for a user on a shift; before the shift is known it is not
        // visible.
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        SHAddMatterActivity matter = next(reg, SHAddMatterActivity.class);
        for (int field : new int[]{R.id.m_matter_laiyuan, R.id.m_matter_liebie, R.id.m_jinji_chengdu, R.id.m_shemi_chengdu}) {
            view(matter, field).performClick();
            dialog().findViewById(R.id.submit).performClick(); // the first entry of each dictionary
        }
        ((EditText) view(matter, R.id.m_danwei)).setText("西湖街道办");
        ((EditText) view(matter, R.id.m_name)).setText("王来电");
        ((EditText) view(matter, R.id.m_tell)).setText("13912345678");
        ((EditText) view(matter, R.id.m_tittle)).setText("北山路积水");
        view(matter, R.id.m_address).performClick();
        ListView places = dialog().findViewById(R.id.address_selector_list);
        // Each pick loads the next level into the same list, from province down to street.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区", "北山街道"}) {
            pick(places, place);
        }
        // Four levels are picked, but the field shows only province, city and district.
        assertEquals("浙江省杭州市西湖区", ((TextView) view(matter, R.id.m_address)).getText().toString());
        ((EditText) view(matter, R.id.m_detail_address)).setText("北山路12号");
        ((EditText) view(matter, R.id.m_content)).setText("路面积水约30厘米，请排水");
        view(matter, R.id.m_next).performClick();
        back(matter, reg);
        waitFor(() -> visibleTexts(reg).contains("北山路积水"));
        assertTrue(visibleTexts(reg).contains("电话"));

        // the registrar edits the matter from its detail
        SHMatterDeatilsActivity detail = openMatter(reg, "北山路积水");
        assertEquals("浙江省杭州市西湖区", ((TextView) view(detail, R.id.m_address)).getText().toString());
        menu(detail, "修改");
        SHAddMatterActivity edit = next(detail, SHAddMatterActivity.class);
        // The edit screen opens with the saved content already filled in.
        assertEquals("路面积水约30厘米，请排水", ((EditText) view(edit, R.id.m_content)).getText().toString());
        ((EditText) view(edit, R.id.m_tittle)).setText("北山路积水已退");
        view(edit, R.id.m_next).performClick();
        back(edit, detail);
        // After the edit the detail reloads and shows the new title.
        waitFor(() -> "北山路积水已退".contentEquals(((TextView) view(detail, R.id.m_tittle)).getText()));
    }

    @Test
    public void matterReportedInstructedAndHandled() {
        // 何一 reports the seeded matter to the shift's leader
        SHRegistrationActivity reg = openTile(login("13800006011", "Abc12345"), "值班登记", SHRegistrationActivity.class);
        SHMatterDeatilsActivity reported = openMatter(reg, "河堤渗水");
        menu(reported, "上报");
        SHMatterTopActivity top = next(reported, SHMatterTopActivity.class);
        // The report screen fills in the leader of the shift on its own.
        assertEquals("吕二", ((TextView) view(top, R.id.m_top_lingdao)).getText().toString());
        ((EditText) view(top, R.id.m_remark)).setText("请领导指示");
        view(top, R.id.m_next).performClick();
        back(top, reported);
        // The detail reloads and shows the remark sent with the report.
        waitFor(() -> "请领导指示".contentEquals(((TextView) view(reported, R.id.m_top_message)).getText()));

        // 吕二 finds it under 已上报 and instructs
        reg = openTile(switchTo("13800006021"), "值班登记", SHRegistrationActivity.class);
        SHMatterDeatilsActivity instructed = openMatter(tab(reg, "已上报"), "河堤渗水");
        menu(instructed, "批示");
        ((EditText) dialog().findViewById(R.id.jujue_case)).setText("立即派人加固");
        ShadowDialog.getLatestDialog().findViewById(R.id.finish).performClick();
        // The instruction shows on the detail once the dialog is confirmed.
        waitFor(() -> "立即派人加固".contentEquals(((TextView) view(instructed, R.id.m_pishi_message)).getText()));

        // 施三 finds it under 已批示 and passes it on to 综合协调科
        reg = openTile(switchTo("13800006031"), "值班登记", SHRegistrationActivity.class);
        SHMatterDeatilsActivity handled = openMatter(tab(reg, "已批示"), "河堤渗水");
        menu(handled, "办理");
        SHMatterBanliActivity handle = next(handled, SHMatterBanliActivity.class);
        view(handle, R.id.m_banli_fangshi).performClick();
        dialog().findViewById(R.id.submit).performClick(); // 分流转办
        view(handle, R.id.m_banli_bumen).performClick();
        SHSearchGroupNameActivity orgs = next(handle, SHSearchGroupNameActivity.class);
        EditText words = view(orgs, R.id.search_txt);
        shadowOf(orgs).setCurrentFocus(words);
        words.setText("协调");
        words.onEditorAction(EditorInfo.IME_ACTION_SEND);
        clickText(orgs, "示范县应急管理局/综合协调科");
        back(orgs, handle);
        ((EditText) view(handle, R.id.m_chuli_fangfa)).setText("已通知综合协调科");
        view(handle, R.id.m_next).performClick();
        back(handle, handled);
        // The detail shows the department and the way of handling chosen in the handling screen.
        waitFor(() -> "综合协调科".contentEquals(((TextView) view(handled, R.id.m_banli_group)).getText()));
        assertEquals("分流转办", ((TextView) view(handled, R.id.m_banli_style)).getText().toString());
        handled.onBackPressed();
        back(handled, reg);
        // tab waits until the 已办理 page lists the matter, which is the last check of the flow.
        tab(reg, "已办理");
    }

    /** Taps the tab of the matters and waits for its page to list the seeded matter 河堤渗水. */
    static SHRegistrationActivity tab(SHRegistrationActivity reg, String name) {
        // The tab text is tapped like any other, then the pager's current page is checked.
        clickText(reg, name);
        ViewPager pages = view(reg, R.id.viewpager);
        waitFor(() -> {
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView(); // the page on show
            // page is null until the fragment on show has made its view; row is tried only after
            // that.
            return page != null && row(page, "河堤渗水") != null;
        });
        return reg;
    }

    /** Taps the matter in the list and waits for its detail. */
    static SHMatterDeatilsActivity openMatter(SHRegistrationActivity reg, String title) {
        // The list row is tapped by its title; the detail is awaited until its own title field
        // matches.
        clickText(reg, title);
        SHMatterDeatilsActivity detail = next(reg, SHMatterDeatilsActivity.class);
        waitFor(() -> title.contentEquals(((TextView) view(detail, R.id.m_tittle)).getText()));
        return detail;
    }

    @Test
    public void offShiftNoMatterCanBeAdded() {
        MainActivity main = login("13800006031", "Abc12345"); // 施三 is on no shift
        SHRegistrationActivity reg = openTile(main, "值班登记", SHRegistrationActivity.class);
        View add = view(reg, R.id.addHandover);
        // For a user on no shift the add button ends up GONE once the shift check returns.
        waitFor(() -> add.getVisibility() == View.GONE);
    }

    @Test
    public void handoverSavedIsListed() {
        MainActivity main = login("13800006011", "Abc12345");
        SHDutyHandoverActivity list = openTile(main, "值班交接", SHDutyHandoverActivity.class);
        view(list, R.id.addHandover).performClick();
        SHAddHandoverActivity add = next(list, SHAddHandoverActivity.class);
        view(add, R.id.m_jieban_name).performClick();
        SHAttendanceSelectPersonActivity to = next(add, SHAttendanceSelectPersonActivity.class);
        clickText(to, "吕二");
        back(to, add);
        tickOpenMatter(add);
        // Ticking the open matter puts its title into the matters label.
        assertEquals("值班室空调报修", ((TextView) view(add, R.id.m_jiaojie_shixiang)).getText().toString());
        tickOpenMatter(add); // unticked again: the label empties and 提交 is refused
        assertEquals("", ((TextView) view(add, R.id.m_jiaojie_shixiang)).getText().toString());
        view(add, R.id.m_next).performClick();
        // The refused submit shows this message and leaves the screen open.
        waitFor(() -> visibleTexts(add).contains("交接事项不能为空！"));
        assertFalse(add.isFinishing());
        tickOpenMatter(add);
        ((EditText) view(add, R.id.m_remark)).setText("空调待物业上门");
        view(add, R.id.m_next).performClick();
        back(add, list);
        // The list shows the saved remark and the person who takes over.
        waitFor(() -> visibleTexts(list).contains("空调待物业上门"));
        assertTrue(visibleTexts(list).contains("吕二"));
    }

    /** Opens 交接事项, taps the seeded open matter 值班室空调报修 (ticks or unticks it) and confirms with 提交. */
    static void tickOpenMatter(SHAddHandoverActivity add) {
        view(add, R.id.m_jiaojie_shixiang).performClick();
        SHHandoverItemActivity items = next(add, SHHandoverItemActivity.class);
        clickText(items, "值班室空调报修");
        // Lets the tap on the matter settle before 提交 is pressed.
        waitFor(() -> true);
        view(items, R.id.right_tv).performClick(); // 提交
        back(items, add);
    }

    @Test
    public void signInOnShiftShowsInFootprint() {
        System.setProperty("gwt.location", "30.27,120.15,杭州市西湖区北山路12号"); // where the device stands
        // The property is cleared in finally, so a failed check still leaves later tests in the
        // same JVM without it.
        try {
            MainActivity main = login("13800006011", "Abc12345");
            SHSignInActivity sign = openTile(main, "签到签退", SHSignInActivity.class);
            TextView mode = view(sign, R.id.sing_text);
            waitFor(() -> "签到".contentEquals(mode.getText()));
            view(sign, R.id.sign_qiandao).performClick();
            waitFor(() -> "签退".contentEquals(mode.getText())); // signed in: the next sign is a sign-out
            // One sign so far: the counter reads 1.
            assertEquals("1", ((TextView) view(sign, R.id.sing_number)).getText().toString());
            view(sign, R.id.m_zuji).performClick();
            SHFootprintActivity foot = next(sign, SHFootprintActivity.class);
            waitFor(() -> visibleTexts(foot).contains("2024-01-01")); // the seeded shift 6901 that was signed
            clickText(foot, "吕二"); // its leader: the signs of everyone on the shift
            SHLeaderCountActivity counts = next(foot, SHLeaderCountActivity.class);
            waitFor(() -> visibleTexts(counts).contains("何一"));
            assertTrue(visibleTexts(counts).contains("吕二 带班领导 - 示范县应急管理局")); // the leader did not sign
            // (?s) lets .* span line breaks, and \d\d:\d\d stands for the time of the sign, which
            // differs between runs.
            assertTrue(visibleTexts(counts), visibleTexts(counts).matches("(?s).*何一 值班员 - 应急值班室 \\d\\d:\\d\\d 杭州市西湖区北山路12号 .*"));
        } finally {
            System.clearProperty("gwt.location");
        }
    }

    @Test
    public void statisticsCountTheShiftsOfTheDaysPicked() {
        SHCountActivity count = openTile(login("13800006011", "Abc12345"), "值班统计", SHCountActivity.class);
        TextView days = view(count, R.id.m_yingpaiban);
        // The default range is today alone, so the count of days is 1.
        waitFor(() -> "1".contentEquals(days.getText())); // today, by default
        view(count, R.id.m_data).performClick();
        SHSelectDataActivity range = next(count, SHSelectDataActivity.class);
        view(range, R.id.m_start_time).performClick();
        pickDate(dialog(), "2025年", "03月", "01日");
        view(range, R.id.m_end_time).performClick();
        pickDate(dialog(), "2025年", "03月", "31日");
        clickText(range, "完成");
        back(range, count);
        // March 2025: the seeded shifts of the 3rd and of the 5th (swapped), neither signed
        waitFor(() -> "31".contentEquals(days.getText()));
        assertEquals("2", ((TextView) view(count, R.id.m_yipaiban_day)).getText().toString());
        assertEquals("2", ((TextView) view(count, R.id.m_paiban_number)).getText().toString());
        // One of the two shifts, the one on the 5th, was swapped.
        assertEquals("1", ((TextView) view(count, R.id.m_yitiaoban)).getText().toString());
        assertEquals("0", ((TextView) view(count, R.id.m_yizhiban)).getText().toString()); // 已值班: signed shifts
        assertEquals("0", ((TextView) view(count, R.id.m_weizhiban)).getText().toString());
    }

    /** Turns the wheels of the date dialog to the year, month and day, as the user drags them, and confirms. */
    static void pickDate(Dialog dates, String year, String month, String day) {
        // The three wheels are set in this order: year, month, day.
        int[] wheels = {R.id.loop_day, R.id.loop_hour, R.id.loop_time};
        String[] items = {year, month, day};
        for (int i = 0; i < 3; i++) {
            LoopView wheel = dates.findViewById(wheels[i]);
            // from is the wheel's current index and to the index of the wanted text; the wanted
            // text must be among the wheel's items.
            int from = ReflectionHelpers.getField(wheel, "mSelected");
            int to = ((java.util.List<?>) ReflectionHelpers.getField(wheel, "mItems")).indexOf(items[i]);
            // One row of the wheel is taken as twice its text size.
            float row = ((android.graphics.Paint) ReflectionHelpers.getField(wheel, "mPaint")).getTextSize() * 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // The finger goes down at y 0 and lifts at (from - to) rows; from 5 to 2 with text
            // size 20 gives a row of 40 and a lift at y = 120, three rows' worth of drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, (from - to) * row, 0));
        }
        // The wheels are read only when the dialog is confirmed.
        dates.findViewById(R.id.submit).performClick();
    }

    /** Taps the entry of the list that shows the name. */
    static void pick(ListView list, String name) {
        // Scans the adapter's items, not the laid-out views, so the entry is found even when it is
        // off screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((LocationAddressSelect) list.getAdapter().getItem(i)).getName())) {
                // A fresh row view is built from the adapter for the click, since the item may
                // have no laid-out view.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Thrown when no item in the list has the name.
        throw new AssertionError("no " + name);
    }

    /** Opens the apps tab and taps the tile. */
    static <T extends Activity> T openTile(MainActivity main, String name, Class<T> screen) {
        // The second tab holds the grid of tiles, which exists only after the tab has been shown.
        view(main, R.id.ly_second).performClick();
        waitFor(() -> main.findViewById(R.id.recyclerview) != null);
        RecyclerView grid = view(main, R.id.recyclerview);
        waitFor(() -> {
            // Each check scrolls the grid another 100 px until find sees the name; find skips
            // views that are not visible.
            grid.scrollBy(0, 100); // down to the tile, as the user scrolls
            return find(main.getWindow().getDecorView(), name) != null;
        });
        clickText(main, name);
        return next(main, screen);
    }

    /** The dialog that shows now. */
    static Dialog dialog() {
        // Waits until a dialog exists and is showing, so a dialog that was just closed is not
        // returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the text to show, then taps the nearest view around it that takes taps. */
    static void clickText(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        // The match is often a label inside a row, so the tap climbs to the first ancestor that
        // has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE returns null at once, so nothing below it can match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a TextView whose whole text equals the text counts as a hit.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first in child order; the first hit found is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Waits until the screen closes, hands its result to the screen that started it, and ends it as the system does. */
    static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        // The child's own start intent stands for the request, with its result code and result
        // intent taken from its shadow.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // the parent comes back and its requests go out before the system ends the child, which cancels what the child started
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        close(child);
    }
}
