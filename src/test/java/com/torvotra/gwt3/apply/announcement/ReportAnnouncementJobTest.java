/*
 * Robolectric tests of reporting an announcement and of how platform staff handle the report. A
 * receiver opens an announcement, fills in a reason and submits the report dialog. The dialog
 * stays open while no report type is ticked, and closes with a success message once one is ticked.
 * A staff member opens the report notice from the platform messages, checks the reporter and
 * reasons, opens the reported announcement and deletes it with a reason. The delete screen's
 * result is handed back by hand until the notice reads as handled.
 */
package com.torvotra.gwt3.apply.announcement;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.message.Announcement.SHSelectAnnouncementDetailActivity;
import com.torvotra.gwt3.message.activity.SHPlatformDetailsActivity;
import com.torvotra.gwt3.message.activity.SHPlatformNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J15 and J20: a receiver reports an announcement; the platform's staff read the report and delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReportAnnouncementJobTest {

    @Test
    public void receiverReportsAnAnnouncement() {
        MainActivity main = login("13800004081", "Abc12345");
        SHCheckAnnoumcementActivity list = openTile(main, "公告查阅", SHCheckAnnoumcementActivity.class);
        tapText(list, "教育系统暑期安全公告");
        SHAnnouncementDetailActivity detail = next(list, SHAnnouncementDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("暑期请各校做好防溺水安全教育。"));

        view(detail, R.id.right_tv).performClick(); // 举报
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.m_case)).setText("内容与本单位无关");
        report.findViewById(R.id.m_good).performClick(); // no type ticked: nothing is sent
        // Lets waitFor's work between checks run once, so a report wrongly sent would already have
        // closed the dialog.
        waitFor(() -> true);
        assertTrue(report.isShowing());
        RecyclerView types = report.findViewById(R.id.m_report_list);
        // The report types load asynchronously into the dialog's list; three rows must be laid out
        // before one can be tapped.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(0).performClick(); // 信息涉密
        report.findViewById(R.id.m_good).performClick();
        // With a type ticked and a reason filled in, the submit succeeds and closes the dialog.
        waitFor(() -> !report.isShowing());
        assertTrue(visibleTexts(detail).contains("公告举报成功！"));
    }

    @Test
    public void staffHandleAReportByDeletingTheAnnouncement() {
        MainActivity main = login("13800004091", "Abc12345");
        tapText(main, "平台消息");
        SHPlatformNotifyActivity list = next(main, SHPlatformNotifyActivity.class);
        // The notice's whole text must match, quotes around the title included.
        tapText(list, "标题为\"篮球比赛报名公告\"的公告被举报，点击查看详情");
        SHPlatformDetailsActivity report = next(list, SHPlatformDetailsActivity.class);
        waitFor(() -> visibleTexts(report).contains("查看详情"));
        String shown = visibleTexts(report);
        // The details must name the reporter, the type and the reason together.
        assertTrue(shown, shown.contains("郑基教") && shown.contains("非法内容") && shown.contains("含有广告链接"));

        // Opens the reported announcement itself, where the delete button lives.
        view(report, R.id.m_jubao_delect).performClick();
        SHSelectAnnouncementDetailActivity reported = next(report, SHSelectAnnouncementDetailActivity.class);
        waitFor(() -> visibleTexts(reported).contains("报名请扫码添加客服微信。"));
        view(reported, R.id.m_jubao_delect).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edit_add_group_name)).setText("广告");
        // Confirming the reason deletes the announcement and finishes the screen.
        reason.findViewById(R.id.finish).performClick();
        waitFor(reported::isFinishing);

        // The deleting screen's result intent is passed back by hand, as the system would do on
        // its close, so the report screen can mark the report handled.
        shadowOf(report).receiveResult(new Intent(report, SHSelectAnnouncementDetailActivity.class), Activity.RESULT_OK,
                shadowOf(reported).getResultIntent());
        waitFor(() -> visibleTexts(report).contains("该举报已被处理！"));
    }
}
