/*
 * Robolectric test of the message tab's work-announcement list. A tap on an announcement its
 * publisher deleted shows only a dialog naming who deleted it and why, and starts no screen. A tap
 * on a live announcement opens its detail and flips the row to 已读. Edit mode then checks a row and
 * deletes it after a confirm dialog. Each step waits on visible text before going on, because the
 * list loads its data asynchronously.
 */
package com.torvotra.gwt3.apply.announcement;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.message.activity.SHPlatformNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J19: read the announcements of the message tab's 工作公告 group, and delete some of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageTabAnnouncementJobTest {

    @Test
    public void readAndDeleteAnnouncementsFromTheMessageTab() {
        MainActivity main = login("13800004051", "Abc12345");
        tapText(main, "工作公告");
        SHPlatformNotifyActivity list = next(main, SHPlatformNotifyActivity.class);
        waitFor(() -> visibleTexts(list).contains("社区服务公告") && visibleTexts(list).contains("养老补贴发放公告"));

        // an announcement deleted by its publisher only says by whom and why
        tapText(list, "养老补贴发放公告");
        // A deleted announcement opens this dialog instead of the detail screen.
        Dialog deleted = ShadowDialog.getLatestDialog();
        assertEquals("该条公告由于'重复发布'的理由已被'陈办公'删除",
                ((TextView) deleted.findViewById(R.id.my_delete_case_content)).getText().toString());
        deleted.findViewById(R.id.my_ok).performClick();
        // Lets waitFor's work between checks run once, so a screen started by the confirm would
        // already be recorded.
        waitFor(() -> true);
        // Null means the confirm only closed the dialog and no detail screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());

        tapText(list, "社区服务公告");
        SHAnnouncementDetailActivity detail = next(list, SHAnnouncementDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("社区服务中心周六照常办公。"));
        // Opening the detail marks it read in the list behind it, and no row of the list is left
        // showing 未读.
        assertTrue(visibleTexts(list).contains("已读") && !visibleTexts(list).contains("未读"));

        view(list, R.id.right_tv).performClick(); // 编辑
        tapText(list, "养老补贴发放公告");
        view(list, R.id.right_tv).performClick(); // 删除
        // The delete asks for confirmation first; the row goes only after this confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_ok).performClick();
        waitFor(() -> !visibleTexts(list).contains("养老补贴发放公告"));
        // The success message shows in the list screen's own text.
        assertTrue(visibleTexts(list).contains("删除成功！"));
    }
}
