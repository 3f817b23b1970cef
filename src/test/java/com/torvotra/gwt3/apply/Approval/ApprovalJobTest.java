package com.torvotra.gwt3.apply.Approval;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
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
import com.torvotra.gwt3.apply.Approval.MyApproval.SHIeaveDetailActivity;
import com.torvotra.gwt3.apply.Approval.MyApproval.SHMyApprovalActivity;
import com.torvotra.gwt3.apply.Approval.MyStart.SHMyStartActivity;
import com.torvotra.gwt3.apply.Approval.goOut.activity.SHSelectCopyerActivity;
import com.torvotra.gwt3.apply.Approval.leaving.SHLeavingActivity;
import com.torvotra.gwt3.apply.Approval.overTime.SHOverTimeActivity;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J36, J38, J40, J41, J42: leave and overtime applications, their approval, recall and copies (seed unit 502, applications 50101/50102). */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest {
    private static final String APPLICANT = "13800005010", APPROVER = "13800005020", COPIED = "13800005030";

    @Test
    public void leaveApplicationReachesTheApprover() {
        MainActivity main = login(APPLICANT, "Abc12345");
        SHLeavingActivity form = openTile(main, "请假", SHLeavingActivity.class);
        waitFor(() -> visibleTexts(form).contains("吴平") && visibleTexts(form).contains("郑超"));
        view(form, R.id.rl_leaving_type).performClick();
        waitFor(() -> true);
        dialog().findViewById(R.id.submit).performClick();
        view(form, R.id.rl_select_begin_time).performClick();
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
        view(relay, R.id.search_post).performClick();
        back(relay, form);
        view(form, R.id.leaving_submit).performClick();
        SHIeaveDetailActivity mine = next(form, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(mine).contains("陪家人看病"));
        assertTrue(visibleTexts(mine), visibleTexts(mine).contains("事假"));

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
        tapText(todo, "开始时间：2024-05-08 09:00");
        SHIeaveDetailActivity detail = next(todo, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("回老家探亲") && visibleTexts(detail).contains("同意"));
        tapText(detail, "同意");
        ((EditText) dialog().findViewById(R.id.jujue_case)).setText("注意安全");
        ShadowDialog.getLatestDialog().findViewById(R.id.finish).performClick();
        waitFor(() -> visibleTexts(detail).contains("(已同意)"));
        assertTrue(visibleTexts(detail).contains("注意安全"));
    }

    @Test
    public void applicantRecallsAnApplicationInApproval() {
        MainActivity main = login(APPLICANT, "Abc12345");
        SHMyStartActivity mine = openTile(main, "我发起的", SHMyStartActivity.class);
        tapText(mine, "开始时间：2024-05-10 09:00");
        SHIeaveDetailActivity detail = next(mine, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("办理房产手续") && visibleTexts(detail).contains("撤回"));
        tapText(detail, "撤回");
        dialog().findViewById(R.id.finish_tip).performClick();
        waitFor(() -> visibleTexts(detail).contains("(已撤回)"));
    }

    @Test
    public void copiedPersonReadsACopyAndMarksAllRead() {
        MainActivity main = login(COPIED, "Abc12345");
        SHCopyMeActivity copies = openTile(main, "抄送我的", SHCopyMeActivity.class);
        row(unreadList(copies), "开始时间：2024-05-10 09:00").performClick();
        SHIeaveDetailActivity detail = next(copies, SHIeaveDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("办理房产手续"));

        copies = openTile(main, "抄送我的", SHCopyMeActivity.class);
        assertNull(row(unreadList(copies), "开始时间：2024-05-10 09:00"));
        tapText(copies, "全部已读");
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

        SHCopyMeActivity again = openTile(main, "抄送我的", SHCopyMeActivity.class);
        assertTrue(((View) unreadList(again).getParent()).getVisibility() == View.GONE);
        RecyclerView all = again.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        waitFor(() -> row(all, "开始时间：2024-05-10 09:00") != null);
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

    /** Switches to the 未读 page and waits until it lists the 2024-05-08 copy or shows that none is unread. */
    private static RecyclerView unreadList(SHCopyMeActivity copies) {
        view(copies, R.id.second).performClick();
        View page = copies.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        waitFor(() -> row(list, "开始时间：2024-05-08 09:00") != null
                || page.findViewById(R.id.swipeToLoadLayout).getVisibility() == View.GONE);
        return list;
    }

    /** The list row that shows the text, scrolled into view as a user does. */
    private static View row(RecyclerView list, String text) {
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

    /** Logs out the current user as the app forgets it, and logs in as another one. */
    private static MainActivity switchTo(String phone) {
        ZSLConnectSP.getInstance().removeUser(org.robolectric.RuntimeEnvironment.application);
        return login(phone, "Abc12345");
    }

    private static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the screen closes and hands its result to the screen that started it. */
    private static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }
}
