/*
 * Robolectric UI tests that drive the work-report screens through a user's taps: log in, open a
 * tile or the message list, fill and send a report through its scope and password dialogs, then
 * switch to another account and check what that account sees. Every step that depends on loaded
 * data first waits with waitFor on a visible condition, so a tap only happens once the screen
 * shows what it needs. The private helpers find things on screen by text: texts flattens a view
 * tree into one string, row and department look only at list rows that are attached now, and
 * listed and tapTile scroll by adapter position so off-screen rows are found as well. The date
 * dialog that write returns lets later waits tell the scope dialog apart from it.
 */
package com.torvotra.gwt3.apply.webSite;

import static com.torvotra.gwt3.AppTestSupport.createGroup;
import static com.torvotra.gwt3.AppTestSupport.directory;
import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.switchTo;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.owner;
import static com.torvotra.gwt3.AppTestSupport.tapCrumb;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactPersonUnderDepartmentActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactsAddActivity;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity2_1;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity2_2;
import com.torvotra.gwt3.apply.notify.activity.SHSelectFrequentDepartmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectMineDepartmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectPersonActivity;
import com.torvotra.gwt3.message.activity.SHPlatformDetailsActivity;
import com.torvotra.gwt3.message.activity.SHPlatformNotifyActivity;
import com.torvotra.gwt3.message.website.activity.SHWebsiteForwardActivity;
import com.torvotra.gwt3.message.website.activity.SHWebsiteSelectReeportDetailActivity;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.fragment.SHAppFragment;
import com.torvotra.gwt3.message.website.activity.SHWebSiteDetailActivity;
import com.torvotra.gwt3.message.website.activity.SHWebSiteNotifyActivity;
import com.torvotra.gwt3.message.website.activity.SHWebsiteRefuseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Work reports (网站信息): written and sent from the apps tab, received and signed from the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WebsiteJobTest {

    /** J29: the sender writes a report for the own organisation; its member sees it on the message tab. */
    @Test
    public void sentReportReachesTheDepartmentMembers() {
        // The returned main screen is where the test starts, and switchTo later hands back the
        // next account's main screen the same way.
        MainActivity main = login("13800003010", "Abc12345");
        // This tab holds the fragment whose tile grid tapTile searches, so it must be shown before
        // any tile is tapped.
        view(main, R.id.ly_second).performClick();
        tapTile(main, "工作汇报");
        SHWebsiteCreateActivity create = next(main, SHWebsiteCreateActivity.class);
        // The date dialog is kept so the wait before the scope dialog can skip it while it is
        // still the latest dialog.
        Dialog time = write(create, "五月份经信工作汇报", "完成企业走访30家。");
        // receivers: the own organisation, from "我的部门"
        view(create, R.id.select_time_view).performClick();
        SHSelectDeparetmentActivity orgs = next(create, SHSelectDeparetmentActivity.class);
        // contact_self only exists once the picker has loaded, so clicking it before the wait
        // would fail on null.
        waitFor(() -> orgs.findViewById(R.id.contact_self) != null);
        orgs.findViewById(R.id.contact_self).performClick();
        SHSelectMineDepartmentActivity mine = next(orgs, SHSelectMineDepartmentActivity.class);
        view(mine, R.id.show_current_department).performClick();
        // A counter of 1 shows the current department was ticked before the pickers are closed.
        waitFor(() -> visibleTexts(mine).contains("已选择：1个"));
        // The pickers are closed with finish rather than a back tap; the scope dialog's count of 1
        // later shows the choice reached the create screen.
        mine.finish();
        orgs.finish();

        // These are the same two taps send() makes, done inline so the test can try a wrong
        // password before the right one.
        view(create, R.id.forget).performClick();
        view(create, R.id.m_qianshou).performClick();
        // Without the check against time, the still-latest date dialog would pass the wait and be
        // taken for the scope dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != time && ShadowDialog.getLatestDialog().isShowing());
        Dialog scope = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) scope.findViewById(R.id.select_cent)).getText().toString().contains("接收部门共1个"));
        scope.findViewById(R.id.select_ok).performClick();
        // Tapping select_ok makes the password dialog the latest one, so it is read at once.
        Dialog pwd = ShadowDialog.getLatestDialog();
        EditText password = pwd.findViewById(R.id.edit_add_group_name);
        // a wrong password is cleared, and confirm can be tapped again for the right one
        password.setText("Wrong123");
        pwd.findViewById(R.id.finish).performClick();
        // The field being emptied is the only sign here that the wrong password was refused.
        waitFor(() -> password.getText().length() == 0);
        assertTrue(pwd.findViewById(R.id.finish).isEnabled());
        password.setText("Abc12345");
        pwd.findViewById(R.id.finish).performClick();
        // A successful send opens the sent list, where the new title must appear.
        SHWebsiteHasSendActivity sent = next(create, SHWebsiteHasSendActivity.class);
        waitFor(() -> visibleTexts(sent).contains("五月份经信工作汇报"));

        // the receiver, on this device after the sender's stored login is cleared
        MainActivity receiver = switchTo("13800003020");
        waitFor(() -> visibleTexts(receiver).contains("五月份经信工作汇报"));
    }

    /** J29: the sender ticks a department of the domain directory's group 区直部门; its members get the report. */
    @Test
    public void reportSentToADomainDepartmentReachesItsMembers() {
        // This account reaches departments through the domain directory instead of its own
        // organisation.
        MainActivity main = login("13800008012", "Abc12345");
        view(main, R.id.ly_second).performClick();
        tapTile(main, "工作汇报");
        SHWebsiteCreateActivity create = next(main, SHWebsiteCreateActivity.class);
        write(create, "一季度经济运行汇报", "规上工业增加值增长7%。");
        view(create, R.id.select_time_view).performClick();
        SHSelectDeparetmentActivity orgs = next(create, SHSelectDeparetmentActivity.class);
        assertSame(orgs, owner(ShadowDialog.getLatestDialog())); // its first request's loading dialog is its own
        // The path goes through three picker screens: directory, then group, then departments.
        tapText(orgs, "示范区政务通讯录");
        SHSelectDeparetmentActivity2_1 groups = next(orgs, SHSelectDeparetmentActivity2_1.class);
        tapText(groups, "区直部门");
        SHSelectDeparetmentActivity2_2 departments = next(groups, SHSelectDeparetmentActivity2_2.class);
        // department returns null until the list has bound its rows, hence the wait before each
        // tap on a row.
        waitFor(() -> department(departments, "经济发展局") != null);
        // down through 经济发展局 and 产业科, then up by the path: each entry lists its own departments
        department(departments, "经济发展局").findViewById(R.id.lin_depart_right).performClick();
        waitFor(() -> department(departments, "产业科") != null);
        department(departments, "产业科").findViewById(R.id.lin_depart_right).performClick();
        waitFor(() -> department(departments, "产业一组") != null);
        // tapCrumb goes back to a level by its name in the path menu; each level reloads its own
        // departments.
        tapCrumb(view(departments, R.id.menu), "经济发展局");
        waitFor(() -> department(departments, "产业科") != null);
        tapCrumb(view(departments, R.id.menu), "区直部门");
        waitFor(() -> department(departments, "经济发展局") != null);
        // Ticking at the top level selects 经济发展局 itself, which is the one department send expects.
        department(departments, "经济发展局").findViewById(R.id.root_select_item).performClick();
        waitFor(() -> visibleTexts(departments).contains("已选择：1个"));
        departments.finish();
        groups.finish();
        orgs.finish();
        // The 1 is the department count the scope dialog must name.
        send(create, 1);
        SHWebsiteHasSendActivity sent = next(create, SHWebsiteHasSendActivity.class);
        waitFor(() -> visibleTexts(sent).contains("一季度经济运行汇报"));

        MainActivity receiver = switchTo("13800008081");
        waitFor(() -> visibleTexts(receiver).contains("一季度经济运行汇报"));
    }

    /** J29, J58: the sender keeps a department in a frequent departments group, then ticks it there; its members get the report. */
    @Test
    public void reportSentToAFrequentDepartmentReachesItsMembers() {
        MainActivity main = login("13800008012", "Abc12345");
        // The 林五 wait shows the department's people have loaded before its menu is used.
        SHContactPersonUnderDepartmentActivity people = directory(main, "区直部门", "经济发展局");
        waitFor(() -> visibleTexts(people).contains("林五"));
        // The right_tv tap leads to the screen that adds the department to a group.
        view(people, R.id.right_tv).performClick();
        SHContactsAddActivity add = next(people, SHContactsAddActivity.class);
        createGroup(add, "招商联络");
        tapText(add, "招商联络");
        // The add screen closing shows the department was stored in the new group.
        waitFor(add::isFinishing);

        view(main, R.id.ly_second).performClick();
        tapTile(main, "工作汇报");
        SHWebsiteCreateActivity create = next(main, SHWebsiteCreateActivity.class);
        write(create, "二季度招商引资汇报", "新签约项目5个。");
        view(create, R.id.select_time_view).performClick();
        SHSelectDeparetmentActivity orgs = next(create, SHSelectDeparetmentActivity.class);
        // contact_bumen opens the frequent-departments picker, and the new group is listed there.
        waitFor(() -> orgs.findViewById(R.id.contact_bumen) != null);
        orgs.findViewById(R.id.contact_bumen).performClick();
        SHSelectFrequentDepartmentActivity frequent = next(orgs, SHSelectFrequentDepartmentActivity.class);
        tapText(frequent, "招商联络");
        // Tapping the group fills recyclerview_v2 with its departments, so the wait is on that
        // list and not on the picker's other list.
        waitFor(() -> row(view(frequent, R.id.recyclerview_v2), "经济发展局") != null);
        row(view(frequent, R.id.recyclerview_v2), "经济发展局").findViewById(R.id.root_select_item).performClick();
        waitFor(() -> visibleTexts(frequent).contains("已选择：1个"));
        frequent.finish();
        orgs.finish();
        send(create, 1);
        // The sent screen only has to open; the receiver's list is the check that counts.
        next(create, SHWebsiteHasSendActivity.class);

        MainActivity receiver = switchTo("13800008031");
        waitFor(() -> visibleTexts(receiver).contains("二季度招商引资汇报"));
    }

    /** The row of the department `name` in the picker's list (the path above the list is no row), null when none shows it. */
    private static View department(Activity screen, String name) {
        // Only the rows attached now are scanned, so a department scrolled out of view reads as
        // null.
        RecyclerView list = view(screen, R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView contact = list.getChildAt(i).findViewById(R.id.contact);
            // An exact match on the contact label, unlike row's contains, keeps 产业科 from matching
            // a longer name that holds it.
            if (contact != null && contact.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Fills the create screen's title and content, and picks the first day of next month as deadline; the date dialog. */
    private static Dialog write(SHWebsiteCreateActivity create, String title, String content) {
        ((EditText) view(create, R.id.edit_meeting_subject)).setText(title);
        ((EditText) view(create, R.id.edit_meeting_content)).setText(content);
        // Tapping the deadline field opens the date dialog, taken as the latest dialog.
        view(create, R.id.meeting_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        // This wait has a condition that is true at once and is placed before any view inside the
        // dialog is tapped.
        waitFor(() -> true);
        // iv_time_behinde moves forward and time_entify confirms, which gives the deadline named
        // in the method comment.
        time.findViewById(R.id.iv_time_behinde).performClick();
        time.findViewById(R.id.time_entify).performClick();
        // A non-empty field shows the confirmed date reached the create screen.
        waitFor(() -> ((TextView) view(create, R.id.meeting_time)).getText().length() > 0);
        // Callers that send inline need this dialog to tell it apart from the scope dialog.
        return time;
    }

    /** J17, J18: the receiver opens a report from the message tab, reads it and signs it. */
    @Test
    public void receiverReadsAndSignsFromTheMessageTab() {
        MainActivity main = login("13800003030", "Abc12345");
        // The message tab's list names the report source 网站信息, and the row only appears once the
        // list has loaded.
        waitFor(() -> row(view(main, R.id.mSwipeTarget), "网站信息") != null);
        row(view(main, R.id.mSwipeTarget), "网站信息").performClick();
        SHWebSiteNotifyActivity list = next(main, SHWebSiteNotifyActivity.class);
        waitFor(() -> row(view(list, R.id.swipe_target), "三月份督查工作汇报") != null);
        // The row's own texts are checked, so a 未签收 from another row cannot pass.
        assertTrue(texts(row(view(list, R.id.swipe_target), "三月份督查工作汇报")).contains("未签收"));
        row(view(list, R.id.swipe_target), "三月份督查工作汇报").performClick();
        SHWebSiteDetailActivity detail = next(list, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("督查事项已全部办结。"));
        assertTrue(visibleTexts(detail).contains("高汇报"));

        // Signing hides the sign bar m_sign_in_making, which the next wait relies on.
        view(detail, R.id.m_qianshou_making).performClick();
        waitFor(() -> view(detail, R.id.m_sign_in_making).getVisibility() == View.GONE);
        // The three spaces are part of the signer line as the screen shows it.
        waitFor(() -> visibleTexts(detail).contains("马督查   （已签收）"));
        assertTrue(!view(detail, R.id.m_qianshou_making).isShown());
        assertTrue(view(detail, R.id.my_state_making).isShown()); // the signed stamp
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
        // The March row appearing shows tab 0 has loaded all three reports.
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
        // Posting with an empty reason only shows the prompt, and the screen stays open.
        view(reason, R.id.m_post).performClick();
        waitFor(() -> visibleTexts(reason).contains("请输入拒签理由！"));
        ((EditText) view(reason, R.id.m_case)).setText("数据口径有误");
        view(reason, R.id.m_post).performClick();
        // The refuse screen closes only once a reason was given.
        waitFor(() -> reason.isFinishing());
        refused.finish();

        // Tab 1 should then hold only March, the report left unsigned.
        view(tabs, R.id.second).performClick();
        waitFor(() -> row(tab(tabs, 1), "统计月报（三月）") != null);
        // tab returns null while a page has no view, and row then returns null too; the wait just
        // above makes sure the page exists, so null here means the row is absent.
        assertEquals(null, row(tab(tabs, 1), "统计月报（一月）"));
        assertEquals(null, row(tab(tabs, 1), "统计月报（二月）"));
        // Tab 2 should hold only February, the refused report.
        view(tabs, R.id.third).performClick();
        waitFor(() -> row(tab(tabs, 2), "统计月报（二月）") != null);
        assertEquals(null, row(tab(tabs, 2), "统计月报（一月）"));
        assertEquals(null, row(tab(tabs, 2), "统计月报（三月）"));
    }

    /** J15, J20: a receiver reports two work reports; the admin of the sender's organisation deletes one with a reason. */
    @Test
    public void adminDeletesAReportedWorkReport() {
        MainActivity main = login("13800003108", "Abc12345");
        // The same report steps run for both titles, so the admin gets two separate notices.
        for (String title : new String[]{"调查数据汇报（甲）", "调查数据汇报（乙）"}) {
            // The list is finished at the end of each pass, so each title starts from a newly
            // opened list.
            SHWebSiteNotifyActivity list = reopen(main);
            tapText(list, title);
            SHWebSiteDetailActivity detail = next(list, SHWebSiteDetailActivity.class);
            waitFor(() -> visibleTexts(detail).contains("高统计"));
            view(detail, R.id.right_tv).performClick(); // 举报
            Dialog report = ShadowDialog.getLatestDialog();
            RecyclerView types = report.findViewById(R.id.m_report_list);
            // The three report types load into the dialog's list, and tapping before then would
            // find no child at position 1.
            waitFor(() -> types.getChildCount() == 3);
            types.getChildAt(1).performClick(); // 非法内容
            ((EditText) report.findViewById(R.id.m_case)).setText("数据与实际不符");
            report.findViewById(R.id.m_good).performClick();
            // The dialog closing is taken as the report having been accepted.
            waitFor(() -> !report.isShowing());
            detail.finish();
            list.finish();
        }

        MainActivity admin = switchTo("13800003104");
        tapText(admin, "平台消息");
        SHPlatformNotifyActivity reports = next(admin, SHPlatformNotifyActivity.class);
        // Waiting for the 乙 notice shows both notices have arrived before the 甲 notice is tapped.
        waitFor(() -> visibleTexts(reports).contains("标题为\"调查数据汇报（乙）\"的网站信息被举报，点击查看详情"));
        tapText(reports, "标题为\"调查数据汇报（甲）\"的网站信息被举报，点击查看详情");
        SHPlatformDetailsActivity report = next(reports, SHPlatformDetailsActivity.class);
        waitFor(() -> visibleTexts(report).contains("查看详情"));
        // On the notice's details this button opens the reported item itself.
        view(report, R.id.m_jubao_delect).performClick();
        SHWebsiteSelectReeportDetailActivity reported = next(report, SHWebsiteSelectReeportDetailActivity.class);
        waitFor(() -> visibleTexts(reported).contains("住户调查样本轮换完成。"));
        view(reported, R.id.m_jubao_delect).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.finish).performClick(); // no reason: nothing is sent
        waitFor(() -> true);
        assertTrue(reason.isShowing() && !reported.isFinishing());
        ((EditText) reason.findViewById(R.id.edit_add_group_name)).setText("数据失实");
        reason.findViewById(R.id.finish).performClick();
        // With a reason given, the reported screen closes and leaves a result intent.
        waitFor(reported::isFinishing);
        // Robolectric does not deliver a result when an activity finishes, so the finished
        // screen's result is handed to the details screen by hand.
        shadowOf(report).receiveResult(new Intent(report, SHWebsiteSelectReeportDetailActivity.class), Activity.RESULT_OK,
                shadowOf(reported).getResultIntent());
        waitFor(() -> visibleTexts(report).contains("该举报已被处理！"));
        // the other report is still to be handled
        report.finish();
        // The 乙 notice still opens its details, because only the 甲 report was deleted.
        tapText(reports, "标题为\"调查数据汇报（乙）\"的网站信息被举报，点击查看详情");
        SHPlatformDetailsActivity other = next(reports, SHPlatformDetailsActivity.class);
        waitFor(() -> visibleTexts(other).contains("查看详情"));

        // the receiver sees why the report was deleted
        MainActivity receiver = switchTo("13800003108");
        SHWebSiteNotifyActivity list = reopen(receiver);
        tapText(list, "调查数据汇报（甲）");
        // The admin's reason dialog would otherwise still count as the latest dialog, so it is
        // skipped.
        waitFor(() -> ShadowDialog.getLatestDialog() != reason && ShadowDialog.getLatestDialog().isShowing());
        TextView told = ShadowDialog.getLatestDialog().findViewById(R.id.my_delete_case_content);
        // The exact text shows the admin's reason placed in the deletion notice.
        assertEquals("该条网站通知由于'数据失实'的理由已被管理员删除", told.getText().toString());
    }

    /** J32: the sender follows a report up by department, reminds by SMS, changes it, then withdraws the change. */
    @Test
    public void senderFollowsUpChangesAndWithdraws() {
        MainActivity main = login("13800003111", "Abc12345");
        // openTile opens the sent-reports tile and returns its screen.
        SHWebsiteHasSendActivity sent = openTile(main, "已发汇报", SHWebsiteHasSendActivity.class);
        tapText(sent, "二季度工业统计汇报");
        SHWebsiteHasSendDetailActivity detail = next(sent, SHWebsiteHasSendDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("已签收(1)"));
        // An older report offers 变更 here, and a report sent under two minutes ago offers 撤回, as
        // checked further down.
        assertEquals("变更", ((TextView) view(detail, R.id.right_tv)).getText().toString());
        // 农业统计科 has not signed: an SMS reminder goes there
        tapText(detail, "未签收(1)");
        SHWebsiteAllSignedStateActivity unsigned = next(detail, SHWebsiteAllSignedStateActivity.class);
        waitFor(() -> visibleTexts(unsigned).contains("示范区统计局/农业统计科"));
        // The one-button reminder goes to every unsigned department listed.
        view(unsigned, R.id.m_one_button_remind).performClick();
        waitFor(() -> visibleTexts(unsigned).contains("已发送提醒"));
        // Tapping a department lists its people and whether they signed.
        tapText(unsigned, "示范区统计局/农业统计科");
        SHWebsiteAllSignedPeopleStateActivity who = next(unsigned, SHWebsiteAllSignedPeopleStateActivity.class);
        waitFor(() -> visibleTexts(who).contains("农业员"));
        unsigned.finish();
        // 工业统计科 has signed
        tapText(detail, "已签收(1)");
        SHWebsiteAllSignedStateActivity signed = next(detail, SHWebsiteAllSignedStateActivity.class);
        tapText(signed, "示范区统计局/工业统计科");
        SHWebsiteAllSignedPeopleStateActivity signer = next(signed, SHWebsiteAllSignedPeopleStateActivity.class);
        waitFor(() -> visibleTexts(signer).contains("工业员"));
        signed.finish();
        // the reminder stays recorded
        tapText(detail, "未签收(1)");
        SHWebsiteAllSignedStateActivity again = next(detail, SHWebsiteAllSignedStateActivity.class);
        waitFor(() -> visibleTexts(again).contains("示范区统计局/农业统计科"));
        // The button staying disabled on a new screen shows the reminder was stored and not just
        // shown.
        assertTrue(!view(again, R.id.m_one_button_remind).isEnabled());

        // change: the receivers stay as they were
        view(detail, R.id.right_tv).performClick();
        // finish_tip confirms the change in the dialog the right_tv tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        SHWebsiteCreateActivity change = next(detail, SHWebsiteCreateActivity.class);
        // The editor arrives with both receiving departments already chosen.
        waitFor(() -> visibleTexts(change).contains("已选择2个部门"));
        view(change, R.id.select_time_view).performClick();
        // In change mode the picker tap shows only a notice that departments cannot be changed.
        waitFor(() -> visibleTexts(change).contains("不能更改部门"));
        ((EditText) view(change, R.id.edit_meeting_content)).setText("工业产值同比增长6%（更正）。");
        // 2 matches the two departments the change keeps.
        send(change, 2);
        SHWebsiteHasSendActivity after = next(change, SHWebsiteHasSendActivity.class);
        tapText(after, "工业产值同比增长6%（更正）。");
        SHWebsiteHasSendDetailActivity changed = next(after, SHWebsiteHasSendDetailActivity.class);
        // The changed report is new to its receivers, so both are unsigned again.
        waitFor(() -> visibleTexts(changed).contains("未签收(2)"));
        // withdraw the new one, sent less than 2 minutes ago: it goes back to the editor
        assertEquals("撤回", ((TextView) view(changed, R.id.right_tv)).getText().toString());
        view(changed, R.id.right_tv).performClick();
        // save_to_drafts is the dialog button that withdraws the report into the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_to_drafts).performClick();
        SHWebsiteCreateActivity withdrawn = next(changed, SHWebsiteCreateActivity.class);
        waitFor(() -> visibleTexts(withdrawn).contains("工业产值同比增长6%（更正）。"));
        SHWebsiteHasSendActivity last = openTile(main, "已发汇报", SHWebsiteHasSendActivity.class);
        // After the withdrawal the sent list shows the earlier 5% text and nothing with 更正.
        waitFor(() -> visibleTexts(last).contains("工业产值同比增长5%。"));
        assertTrue(!visibleTexts(last).contains("（更正）"));
    }

    /** Sends the create screen's report through the scope and password dialogs to its orgs departments. */
    private static void send(SHWebsiteCreateActivity create, int orgs) {
        view(create, R.id.forget).performClick();
        view(create, R.id.m_qianshou).performClick();
        // The select_ok check picks the scope dialog over any other dialog that is showing, such
        // as the date dialog from write.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.select_ok) != null);
        Dialog scope = ShadowDialog.getLatestDialog();
        // For orgs 2 the text must contain 接收部门共2个.
        assertTrue(((TextView) scope.findViewById(R.id.select_cent)).getText().toString().contains("接收部门共" + orgs + "个"));
        scope.findViewById(R.id.select_ok).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.edit_add_group_name)).setText("Abc12345");
        // Nothing is awaited here; callers wait for the sent screen with next.
        pwd.findViewById(R.id.finish).performClick();
    }

    /** J18: a receiver signs a report and forwards it to two people (after trying with nobody); they get it with its history. */
    @Test
    public void receiverForwardsAReportToTwoPeople() {
        MainActivity main = login("13800003106", "Abc12345");
        SHWebSiteNotifyActivity list = reopen(main);
        tapText(list, "人口普查进度汇报");
        SHWebSiteDetailActivity detail = next(list, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("普查入户率已达95%。"));
        view(detail, R.id.m_qianshou_making).performClick();
        waitFor(() -> view(detail, R.id.m_sign_in_making).getVisibility() == View.GONE);
        view(detail, R.id.m_zhuanfa_making).performClick();
        SHWebsiteForwardActivity forward = next(detail, SHWebsiteForwardActivity.class);
        // Posting with no receiver only shows the prompt.
        view(forward, R.id.m_post).performClick();
        waitFor(() -> visibleTexts(forward).contains("请选择接收人或接收部门"));
        // my_number_user opens the person picker.
        view(forward, R.id.my_number_user).performClick();
        SHSelectPersonActivity picker = next(forward, SHSelectPersonActivity.class);
        tapText(picker, "统计执法科");
        RecyclerView persons = view(picker, R.id.rv_person);
        // Each name is awaited on its own, since the persons list can still be loading after the
        // department tap.
        for (String name : new String[]{"执法员甲", "执法员乙"}) {
            waitFor(() -> row(persons, name) != null);
            row(persons, name).findViewById(R.id.select_item_root).performClick();
        }
        // right_tv confirms the choice, and the picker closes.
        view(picker, R.id.right_tv).performClick();
        waitFor(picker::isFinishing);
        ((EditText) view(forward, R.id.m_case)).setText("请执法科阅知");
        view(forward, R.id.m_post).performClick();
        // A forward opens the forwarded-reports list, and its detail counts both people as
        // unsigned.
        SHWebsiteHasSendTransmitActivity forwarded = next(forward, SHWebsiteHasSendTransmitActivity.class);
        tapText(forwarded, "人口普查进度汇报");
        SHWebsiteHasSendDetailActivity sent = next(forwarded, SHWebsiteHasSendDetailActivity.class);
        waitFor(() -> visibleTexts(sent).contains("未签收(2)"));

        MainActivity receiver = switchTo("13800003107");
        SHWebSiteNotifyActivity got = reopen(receiver);
        tapText(got, "人口普查进度汇报");
        SHWebSiteDetailActivity seen = next(got, SHWebSiteDetailActivity.class);
        // its history: published by the author, then forwarded with the note
        RecyclerView history = view(seen, R.id.my_zhuanfa_list_making);
        // texts puts a space after each TextView's text, so a label ending in (转发) still matches
        // the pattern with its trailing space.
        waitFor(() -> lists(history, "高统计 (发布)"));
        assertTrue(lists(history, "普查员 (转发) ") && lists(history, "请执法科阅知"));
    }

    /** J18: after signing, the receiver adds two files from the phone's storage; they stay listed as the receiver's own. */
    @Test
    public void receiverAddsTwoFilesAfterSigning() throws Exception {
        // The two files are written into the emulated external storage so the file picker has
        // something to list.
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        for (String name : new String[]{"服务台账.txt", "满意度调查.txt"}) {
            Files.write(new File(storage, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        // The picker only reads storage once the application holds this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = login("13800003110", "Abc12345");
        SHWebSiteNotifyActivity list = reopen(main);
        tapText(list, "数据服务质量汇报");
        SHWebSiteDetailActivity detail = next(list, SHWebSiteDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("本季度数据服务满意度98%。"));
        view(detail, R.id.m_qianshou_making).performClick();
        waitFor(() -> view(detail, R.id.m_sign_in_making).getVisibility() == View.GONE);

        view(detail, R.id.m_add_fujian_making).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick(); // 手机文件
        FilePickerActivity picker = next(detail, FilePickerActivity.class);
        tapText(picker, "服务台账.txt");
        tapText(picker, "满意度调查.txt");
        // The counter 已选2/10 shows both taps registered, out of a limit of ten.
        waitFor(() -> visibleTexts(picker).contains("已选2/10"));
        view(picker, R.id.wzp_file_confirm).performClick();
        waitFor(picker::isFinishing);
        // The intent the detail started the picker with lets Robolectric match the request code
        // when the picker's result is handed back by hand.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        RecyclerView added = view(detail, R.id.m_add_fujian_list_making);
        waitFor(() -> lists(added, "服务台账.txt") && lists(added, "满意度调查.txt"));

        // the receiver takes one back; the list comes again from the server
        listed(added, "服务台账.txt").findViewById(R.id.delete).performClick();
        // finish_tip confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        waitFor(() -> !lists(added, "服务台账.txt"));
        // The other file stays listed, and the detail shows 1人.
        assertTrue(lists(added, "满意度调查.txt") && visibleTexts(detail).contains("1人"));

        // opened again later, the report still lists the receiver's file
        SHWebSiteNotifyActivity relisted = reopen(main);
        tapText(relisted, "数据服务质量汇报");
        SHWebSiteDetailActivity again = next(relisted, SHWebSiteDetailActivity.class);
        RecyclerView kept = view(again, R.id.m_add_fujian_list_making);
        waitFor(() -> lists(kept, "满意度调查.txt"));
    }

    private static boolean lists(RecyclerView list, String text) {
        // True when some row of the whole adapter, and not just the attached rows, contains the
        // text.
        return listed(list, text) != null;
    }

    /** The row of the list that shows the text, scrolling the list to each row as a user does; null when none. */
    private static View listed(RecyclerView list, String text) {
        // The loop stops at once when the list has no adapter yet, and returns null.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling the main looper lets the scroll lay out and bind the row before its view
            // holder is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // For a list of 12 items where item 11 starts off-screen, row would miss it, but here
            // item 11 is scrolled in and then found.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(text)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The list of the tab at the position of the 汇报签收 screen. */
    private static RecyclerView tab(SHWebsiteSignNotifyActivity tabs, int position) {
        ViewPager pager = view(tabs, R.id.viewpager);
        // getItem's fragment must already have a view; before that the page is null and so is the
        // list returned.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        return page == null ? null : page.findViewById(R.id.swipe_target);
    }

    private static SHWebSiteNotifyActivity reopen(MainActivity main) {
        // The 网站信息 row must be present before the tap, and a null result would fail on
        // performClick.
        waitFor(() -> row(view(main, R.id.mSwipeTarget), "网站信息") != null);
        row(view(main, R.id.mSwipeTarget), "网站信息").performClick();
        return next(main, SHWebSiteNotifyActivity.class);
    }

    private static View row(RecyclerView list, String text) {
        // A null list, such as a tab page not yet built, simply yields null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Matching is by contains on the row's whole text, so a title that is part of a longer
            // one matches too.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View v) {
        // A hidden view drops its whole subtree, so a GONE stamp or button never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView, EditText included, adds its text and a space; a row showing A and 未签收
        // gives "A 未签收 ".
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Taps the tile of the apps tab with the name, scrolling the grid to it as a user does. */
    private static void tapTile(MainActivity main, String name) {
        // The grid has to exist and hold items before its count can bound the loop.
        waitFor(() -> grid(main) != null && grid(main).getAdapter() != null && grid(main).getAdapter().getItemCount() > 0);
        RecyclerView grid = grid(main);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            final int pos = i;
            // The array carries the holder out of the lambda, which can only change captured
            // objects and not local variables.
            final View[] found = new View[1];
            // Each position is scrolled to and awaited until its holder is bound, so tiles beyond
            // the first screen are reached too.
            waitFor(() -> {
                grid.scrollToPosition(pos);
                RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(pos);
                found[0] = h == null ? null : h.itemView;
                return h != null;
            });
            View row = found[0];
            TextView label = row.findViewById(R.id.tv_apply_type_2);
            // contentEquals compares the label's CharSequence directly, and a row without this
            // label is skipped.
            if (label != null && name.contentEquals(label.getText())) {
                row.performClick();
                return;
            }
        }
        // Running out of positions fails the test with the missing tile's name.
        throw new AssertionError("no tile " + name);
    }

    private static RecyclerView grid(MainActivity main) {
        // The first app fragment with a created view supplies the grid; null means the apps tab is
        // not built yet, which the wait in tapTile allows for.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHAppFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
