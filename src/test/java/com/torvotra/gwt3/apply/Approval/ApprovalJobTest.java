/*
 * Drives the approval screens under Robolectric. One seeded account fills in and submits an
 * application, then switchTo changes to another account, which finds the application in 我的审批 and
 * decides on it. Other tests recall or modify seeded applications, or read copies as the copied
 * person. The private helpers imitate user actions: dialog waits for the latest dialog to show,
 * row scrolls a list one position at a time and matches each row's joined texts, and leg and
 * fillLeg fill one trip leg. decide confirms a choice with an opinion, and back hands a closed
 * screen's result to the screen that started it and then lets one turn pass.
 */
package com.torvotra.gwt3.apply.Approval;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.switchTo;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.torvotra.gwt3.AppTestSupport;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.apply.Approval.CopyMe.SHCopyMeActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHAddWordDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHMyApprovalActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHShangGoOutDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMyStartActivity;
import com.torvotra.gwt3.apply.Approval.goOut.SHCopyerSelectedActivity;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.apply.Approval.leaving.SHLeavingActivity;
import com.torvotra.gwt3.apply.Approval.overTime.SHOverTimeActivity;
import com.torvotra.gwt3.apply.Approval.trip.SHTripActivity;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J36, J38, J39, J40, J41, J42: leave, overtime and trip applications, their approval, recall,
 * modification and copies (seed unit 502, applications 50101/50102; unit 503, applications 50131-50139).
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest {
    /**
     * Each test logs in with one of these numbers and the shared password, or switches to one of
     * them.
     */
    private static final String APPLICANT = "13800005010", APPROVER = "13800005020", COPIED = "13800005030";
    private static final String TRAVELLER = "13800005110", HEAD = "13800005120";

    @Test
    public void leaveApplicationReachesTheApprover() {
        MainActivity main = login(APPLICANT, "Abc12345");
        SHLeavingActivity form = openTile(main, "请假", SHLeavingActivity.class);
        waitFor(() -> visibleTexts(form).contains("吴平") && visibleTexts(form).contains("郑超"));
        view(form, R.id.rl_leaving_type).performClick();
        waitFor(() -> true);
        // The leave-type picker is confirmed on its preset value, which the detail later shows as
        // 事假.
        dialog().findViewById(R.id.submit).performClick();
        view(form, R.id.rl_select_begin_time).performClick();
        // The begin time is confirmed as preset. For the end time, iv_time_behinde is tapped once
        // before confirming.
        dialog().findViewById(R.id.time_entify).performClick();
        view(form, R.id.rl_select_endtime).performClick();
        Dialog end = dialog();
        end.findViewById(R.id.iv_time_behinde).performClick();
        end.findViewById(R.id.time_entify).performClick();
        ((EditText) view(form, R.id.et_duration)).setText("3");
        ((EditText) view(form, R.id.edit_meeting_content)).setText("陪家人看病");
        ((EditText) view(form, R.id.et_remark)).setText("急事电话联系");
        view(form, R.id.rl_select_reciver).performClick();
        SHSelectCopyerActivity relay = next(form, SHSelectCopyerActivity.class);
        RecyclerView people = view(relay, R.id.recyclerview);
        waitFor(() -> row(people, "王杰") != null);
        row(people, "王杰").findViewById(R.id.select_item_root).performClick();
        // search_post confirms the selection and closes the picker. back then gives its result to
        // the form.
        view(relay, R.id.search_post).performClick();
        back(relay, form);
        view(form, R.id.leaving_submit).performClick();
        SHIeaveDetailActivity mine = next(form, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(mine).contains("陪家人看病"));
        // The visible texts are passed as the assertion message, so a failure shows what the
        // screen held.
        assertTrue(visibleTexts(mine), visibleTexts(mine).contains("事假"));

        // switchTo changes the account and returns a new main screen. The application just
        // submitted must now be in the approver's list.
        main = switchTo(APPROVER);
        SHMyApprovalActivity todo = openTile(main, "我的审批", SHMyApprovalActivity.class);
        tapText(todo, "周晴提交的请假");
        SHIeaveDetailActivity seen = next(todo, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(seen).contains("陪家人看病"));
        assertTrue(visibleTexts(seen), visibleTexts(seen).contains("王杰") && visibleTexts(seen).contains("急事电话联系"));
    }

    @Test
    public void approverAgreesWithAnOpinion() {
        MainActivity main = login(APPROVER, "Abc12345");
        SHMyApprovalActivity todo = openTile(main, "我的审批", SHMyApprovalActivity.class);
        // The seeded leave is picked by its start-time line.
        tapText(todo, "开始时间：2024-05-08 09:00:00");
        SHIeaveDetailActivity detail = next(todo, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("回老家探亲"));
        decide(detail, "同意", "注意安全");
        waitFor(() -> visibleTexts(detail).contains("(已同意)"));
        assertTrue(visibleTexts(detail).contains("注意安全"));
    }

    @Test
    public void applicantRecallsAnApplicationInApproval() {
        MainActivity main = login(APPLICANT, "Abc12345");
        SHMyStartActivity mine = openTile(main, "我发起的", SHMyStartActivity.class);
        tapText(mine, "开始时间：2024-05-10 09:00:00");
        SHIeaveDetailActivity detail = next(mine, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("办理房产手续") && visibleTexts(detail).contains("撤回"));
        tapText(detail, "撤回");
        // finish_tip confirms the recall in the dialog.
        dialog().findViewById(R.id.finish_tip).performClick();
        waitFor(() -> visibleTexts(detail).contains("(已撤回)"));
    }

    @Test
    public void copiedPersonReadsACopyAndMarksAllRead() {
        MainActivity main = login(COPIED, "Abc12345");
        SHCopyMeActivity copies = openTile(main, "抄送我的", SHCopyMeActivity.class);
        // Opening the copy from the unread page marks it as read. Reopening the screen then shows
        // it gone from that list.
        row(unreadList(copies), "开始时间：2024-05-10 09:00:00").performClick();
        SHIeaveDetailActivity detail = next(copies, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("办理房产手续"));

        copies = openTile(main, "抄送我的", SHCopyMeActivity.class);
        assertNull(row(unreadList(copies), "开始时间：2024-05-10 09:00:00"));
        tapText(copies, "全部已读");
        // Only running calls are waited for, so the mark-all-read request must already be running
        // when this wait starts.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

        SHCopyMeActivity again = openTile(main, "抄送我的", SHCopyMeActivity.class);
        // With nothing unread, the list's parent is hidden, and unreadList also accepts that as
        // the end of its wait.
        assertTrue(((View) unreadList(again).getParent()).getVisibility() == View.GONE);
        // Fragment 0 holds every copy. Fragment 1 is the unread page that unreadList opens.
        RecyclerView all = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        waitFor(() -> row(all, "开始时间：2024-05-10 09:00:00") != null);
    }

    @Test
    public void overtimeApplicationReachesTheApprover() {
        MainActivity main = login(APPLICANT, "Abc12345");
        SHOverTimeActivity form = openTile(main, "加班", SHOverTimeActivity.class);
        waitFor(() -> visibleTexts(form).contains("吴平") && visibleTexts(form).contains("郑超"));
        view(form, R.id.rl_select_overtime_typw).performClick();
        waitFor(() -> true);
        dialog().findViewById(R.id.submit).performClick();
        view(form, R.id.rl_select_begin_time).performClick();
        dialog().findViewById(R.id.time_entify).performClick();
        view(form, R.id.rl_select_endtime).performClick();
        Dialog end = dialog();
        end.findViewById(R.id.iv_time_behinde).performClick();
        end.findViewById(R.id.time_entify).performClick();
        ((EditText) view(form, R.id.et_duration)).setText("4");
        ((EditText) view(form, R.id.edit_meeting_content)).setText("赶制年度报表");
        view(form, R.id.leaving_submit).performClick();
        SHAddWordDetailActivity mine = next(form, SHAddWordDetailActivity.class);
        waitFor(() -> visibleTexts(mine).contains("赶制年度报表"));

        main = switchTo(APPROVER);
        SHMyApprovalActivity todo = openTile(main, "我的审批", SHMyApprovalActivity.class);
        tapText(todo, "周晴提交的加班");
        SHAddWordDetailActivity seen = next(todo, SHAddWordDetailActivity.class);
        waitFor(() -> visibleTexts(seen).contains("赶制年度报表"));
        assertTrue(visibleTexts(seen), visibleTexts(seen).contains("4 是"));
    }

    @Test
    public void tripWithTwoLegsByTrainAndReturn() {
        MainActivity main = login(TRAVELLER, "Abc12345");
        SHTripActivity form = openTile(main, "出差", SHTripActivity.class);
        waitFor(() -> visibleTexts(form).contains("钱进"));
        ((TextView) view(form, R.id.edit_meeting_content)).setText("赴上海广州审计分所");
        view(form, R.id.add_trip).performClick();
        // One tap of add_trip is enough to fill legs 0 and 1, so the form starts with one leg.
        RecyclerView legs = form.findViewById(R.id.trip_list).findViewById(R.id.recyclerview);
        fillLeg(legs, 0, R.id.train, "北京", "上海");
        fillLeg(legs, 1, R.id.wf, "上海", "广州");
        view(form, R.id.go_out_submit).performClick();
        SHShangGoOutDetailActivity mine = next(form, SHShangGoOutDetailActivity.class);
        waitFor(() -> visibleTexts(mine).contains("赴上海广州审计分所"));
        assertTrue(visibleTexts(mine), visibleTexts(mine).contains("行程1 火车 单程 北京 上海")
                && visibleTexts(mine).contains("行程2 飞机 往返 上海 广州"));
    }

    @Test
    public void approverAgreesToAGoOutAndRejectsAnOvertime() {
        MainActivity main = login(HEAD, "Abc12345");
        SHMyApprovalActivity todo = openTile(main, "我的审批", SHMyApprovalActivity.class);
        tapText(todo, "赴税务局送审材料");
        SHGoOutDetailActivity goOut = next(todo, SHGoOutDetailActivity.class);
        decide(goOut, "同意", "材料齐全");
        waitFor(() -> visibleTexts(goOut).contains("(已同意)"));

        // The list is opened again from main, so it reflects the decision just made.
        todo = openTile(main, "我的审批", SHMyApprovalActivity.class);
        tapText(todo, "开始时间：2024-06-13 18:00:00");
        SHAddWordDetailActivity overtime = next(todo, SHAddWordDetailActivity.class);
        decide(overtime, "拒绝", "报表可次日核对");
        waitFor(() -> visibleTexts(overtime).contains("(已拒绝)"));
        assertTrue(visibleTexts(overtime).contains("报表可次日核对"));
    }

    @Test
    public void applicantRecallsATripAndModifiesAnother() {
        MainActivity main = login(TRAVELLER, "Abc12345");
        SHMyStartActivity mine = openTile(main, "我发起的", SHMyStartActivity.class);
        tapText(mine, "赴杭州复核账目");
        SHShangGoOutDetailActivity inApproval = next(mine, SHShangGoOutDetailActivity.class);
        waitFor(() -> visibleTexts(inApproval).contains("撤回"));
        tapText(inApproval, "撤回");
        dialog().findViewById(R.id.finish_tip).performClick();
        waitFor(() -> visibleTexts(inApproval).contains("(已撤回)"));

        // A second seeded trip, different from the recalled one, offers 修改 instead.
        SHMyStartActivity again = openTile(main, "我发起的", SHMyStartActivity.class);
        tapText(again, "赴南京调研");
        SHShangGoOutDetailActivity passed = next(again, SHShangGoOutDetailActivity.class);
        waitFor(() -> visibleTexts(passed).contains("修改"));
        tapText(passed, "修改");
        SHTripActivity form = next(passed, SHTripActivity.class);
        // The form is filled from the saved trip. The times are shown with slashes and without
        // seconds, while the detail shows dashes and seconds.
        waitFor(() -> visibleTexts(form).contains("2024/06/06 08:15") && visibleTexts(form).contains("2024/06/06 20:45"));
        ((TextView) view(form, R.id.edit_meeting_content)).setText("赴南京调研并座谈");
        view(form, R.id.go_out_submit).performClick();
        SHShangGoOutDetailActivity changed = next(form, SHShangGoOutDetailActivity.class);
        waitFor(() -> visibleTexts(changed).contains("赴南京调研并座谈"));
        assertTrue(visibleTexts(changed), visibleTexts(changed).contains("汽车 单程 北京 南京 2024-06-06 08:15:00"));
    }

    @Test
    public void modifiedLeaveKeepsItsMinutes() {
        MainActivity main = login(TRAVELLER, "Abc12345");
        SHMyStartActivity mine = openTile(main, "我发起的", SHMyStartActivity.class);
        tapText(mine, "开始时间：2024-06-10 09:30:00");
        SHIeaveDetailActivity detail = next(mine, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("修改"));
        tapText(detail, "修改");
        SHLeavingActivity form = next(detail, SHLeavingActivity.class);
        waitFor(() -> visibleTexts(form).contains("2024/06/10 09:30") && visibleTexts(form).contains("2024/06/10 17:45"));
        // The leave is submitted unchanged. The detail must still show 09:30, so the minutes
        // survive the trip through the form.
        view(form, R.id.leaving_submit).performClick();
        SHIeaveDetailActivity changed = next(form, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(changed).contains("参加家长会"));
        assertTrue(visibleTexts(changed), visibleTexts(changed).contains("2024-06-10 09:30:00"));
    }

    @Test
    public void copyRecipientsAllDeletedThenOneAdded() {
        MainActivity main = login(TRAVELLER, "Abc12345");
        SHLeavingActivity form = openTile(main, "请假", SHLeavingActivity.class);
        waitFor(() -> visibleTexts(form).contains("钱进"));
        // The second visit picks a name that is already chosen. The selected list then holds three
        // entries, so the same person appears twice.
        addCopyers(form, "孙悦", "钱进");
        addCopyers(form, "钱进");
        view(form, R.id.lin_copyer_1).performClick(); // 查看全部 of 抄送3人
        SHCopyerSelectedActivity all = next(form, SHCopyerSelectedActivity.class);
        RecyclerView chosen = view(all, R.id.recyclerview_copyer_select);
        for (int i = 0; i < 3; i++) {
            // Each delete removes position 0 and the rest shift up, so the same position is
            // awaited and tapped three times.
            waitFor(() -> chosen.findViewHolderForAdapterPosition(0) != null);
            chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_rs).performClick();
        }
        // After every entry is gone, adding one person must bring the count back to 抄送1人.
        addCopyers(all, "钱进");
        assertEquals("抄送1人", ((TextView) view(all, R.id.tv_show_select_num)).getText().toString());
    }

    /** Taps the add item, ticks the people in the picker and confirms with 确定. */
    private static void addCopyers(Activity from, String... names) {
        // approval_iv_3 is tapped both on the form and on the selected-list screen to open the
        // same picker.
        view(from, R.id.approval_iv_3).performClick();
        SHSelectCopyerActivity picker = next(from, SHSelectCopyerActivity.class);
        RecyclerView people = view(picker, R.id.recyclerview);
        for (String name : names) {
            waitFor(() -> row(people, name) != null);
            row(people, name).findViewById(R.id.select_item_root).performClick();
        }
        view(picker, R.id.search_post).performClick();
        // This file's back lets one turn pass after delivering the result. It does not wait for
        // the network to go idle.
        back(picker, from);
    }

    /** Taps a leg's transport or way (火车, 往返, ...), fills its cities, times (now, and a month later) and days. */
    private static void fillLeg(RecyclerView legs, int i, int choice, String from, String to) {
        // Each step fetches the row again through leg, which waits until the holder at position i
        // is bound.
        leg(legs, i).findViewById(choice).performClick();
        type(leg(legs, i), R.id.et_b_city, from);
        type(leg(legs, i), R.id.et_e_city, to);
        leg(legs, i).findViewById(R.id.rl_select_begin_time).performClick();
        dialog().findViewById(R.id.time_entify).performClick();
        leg(legs, i).findViewById(R.id.rl_select_endtime).performClick();
        Dialog end = dialog();
        end.findViewById(R.id.iv_time_behinde).performClick();
        end.findViewById(R.id.time_entify).performClick();
        type(leg(legs, i), R.id.et_duration, "2");
    }

    private static View leg(RecyclerView legs, int i) {
        // A holder exists only once the row is laid out, and the wait covers a leg that was added
        // a moment ago.
        waitFor(() -> legs.findViewHolderForAdapterPosition(i) != null);
        return legs.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Types into a field as a user does: the field has the focus while the text changes. */
    private static void type(View row, int id, String text) {
        EditText field = row.findViewById(id);
        field.requestFocus();
        field.setText(text);
        // The focus is given up again, so the field holds it only while its text changes.
        field.clearFocus();
    }

    /** Taps 同意 or 拒绝 on the detail and confirms with an opinion. */
    private static void decide(Activity detail, String choice, String opinion) {
        // The choice is awaited because the buttons appear only after the detail has loaded.
        waitFor(() -> visibleTexts(detail).contains(choice));
        tapText(detail, choice);
        ((EditText) dialog().findViewById(R.id.jujue_case)).setText(opinion);
        ShadowDialog.getLatestDialog().findViewById(R.id.finish).performClick();
    }

    /** Switches to the 未读 page and waits until it lists the 2024-05-08 copy or shows that none is unread. */
    private static RecyclerView unreadList(SHCopyMeActivity copies) {
        // second is the tab that shows the 未读 page.
        view(copies, R.id.second).performClick();
        View page = copies.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Either condition ends the wait: the seeded row appears, or the whole swipe layout is
        // hidden because nothing is unread.
        waitFor(() -> row(list, "开始时间：2024-05-08 09:00:00") != null
                || page.findViewById(R.id.swipeToLoadLayout).getVisibility() == View.GONE);
        return list;
    }

    /** The list row that shows the text, scrolled into view as a user does. */
    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to and the looper idled, so its holder is bound before it is
        // read. The result is null when no row matches or no adapter is set.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
            if (vh != null && texts(vh.itemView).contains(text)) {
                return vh.itemView;
            }
        }
        return null;
    }

    /**
     * Joins, depth first, the text of the view and of all its descendants, each followed by a
     * space. For example, a row holding the texts A and B gives "A B ".
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static Dialog dialog() {
        // A dialog that was closed earlier can still be the latest one. Checking isShowing avoids
        // returning it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the screen closes and hands its result to the screen that started it. */
    private static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // This wait's condition already holds when it is checked, and the method returns after it
        // without waiting for network calls.
        waitFor(() -> true);
    }
}
