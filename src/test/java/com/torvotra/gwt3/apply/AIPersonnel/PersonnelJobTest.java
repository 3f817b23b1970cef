/*
 * Drives the personnel-file screens under Robolectric against the test server. Each test logs in
 * as a seeded account, opens a tile from the main screen and follows the screens it starts through
 * next, then checks what the screens show after a save. The private helpers stand in for user
 * gestures. choose rolls the wheel of the latest picker dialog with touch events and presses its
 * submit button, and type focuses a field before it sets the text. back waits for a child screen
 * to finish, delivers its result to the parent and then waits until the OkGo client has no running
 * or queued calls, so a reload started by the result is done before the next step reads the
 * screen.
 */
package com.torvotra.gwt3.apply.AIPersonnel;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.Dispatcher;

/** J53-J56: personnel files (个人档案, 员工档案), post adjustments and transfers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PersonnelJobTest {

    /**
     * The seeded card number is read, replaced and saved. It is then looked for in the record
     * screen after the edit screen closes and the record reloads.
     */
    @Test
    public void employeeEditsTheBankCardOfTheOwnFileAndSeesItReadBack() {
        MainActivity main = login("13800007511", "Abc12345");
        SHPersonHomeActivity home = openTile(main, "个人档案", SHPersonHomeActivity.class);
        // The home screen fills in from the server, so the name is awaited first. The birth date
        // can then be asserted without another wait.
        waitFor(() -> visibleTexts(home).contains("秦档案"));
        assertTrue(visibleTexts(home).contains("1990-05-12"));

        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        tapText(record, "银行卡信息");
        SHBankCardInformationActivity bank = next(record, SHBankCardInformationActivity.class);
        EditText number = view(bank, R.id.m_bank_card_zh);
        assertEquals("6222000075110001", number.getText().toString());
        number.setText("6222000075119999");
        view(bank, R.id.m_next).performClick();
        // back must come before shows. It hands the edit screen's result to the record screen and
        // waits for the requests that result starts.
        back(bank, record);
        assertTrue(shows(record, "6222000075119999"));
    }

    /**
     * Opens the three history lists from the home screen, then edits every section of the file in
     * turn. At the end a new record screen is opened, so the checked values come from the server
     * and not from the views of the old screen.
     */
    @Test
    public void employeeEditsEachSectionOfTheOwnFileAndSeesTheRecords() throws Exception {
        MainActivity main = login("13800007551", "Abc12345");
        SHPersonHomeActivity home = openTile(main, "个人档案", SHPersonHomeActivity.class);
        waitFor(() -> visibleTexts(home).contains("孟档案"));
        // The home screen stays open under each list, so each further list is started from home
        // without closing the one before.
        view(home, R.id.m_waidiao_xinxi).performClick();
        SHWaiDiaoRecordActivity transfers = next(home, SHWaiDiaoRecordActivity.class);
        waitFor(() -> visibleTexts(transfers).contains("支援整理"));
        view(home, R.id.m_diaogang_msg).performClick();
        SHDiaoGangRecordActivity moves = next(home, SHDiaoGangRecordActivity.class);
        waitFor(() -> visibleTexts(moves).contains("工作需要"));
        view(home, R.id.m_jianren_msg).performClick();
        SHJianRenRecordActivity posts = next(home, SHJianRenRecordActivity.class);
        waitFor(() -> visibleTexts(posts).contains("资料员") && visibleTexts(posts).contains("联络员"));

        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        tapText(record, "基本信息");
        SHBaseInformationActivity base = next(record, SHBaseInformationActivity.class);
        type(view(base, R.id.m_mail), "meng@gwt.example");
        view(base, R.id.m_next).performClick();
        back(base, record);
        tapText(record, "个人信息");
        SHPersonalInformationActivity personal = next(record, SHPersonalInformationActivity.class);
        type(view(personal, R.id.m_jiguan), "天津");
        view(personal, R.id.m_next).performClick();
        back(personal, record);

        tapText(record, "家庭信息");
        SHFamilyInformationActivity family = next(record, SHFamilyInformationActivity.class);
        tapText(family, "父母");
        // A negative step taps the top of the wheel, so the choice moves one row up from the
        // preset relation.
        choose(-1); // 子女
        view(family, R.id.m_add_save).performClick();
        // The second member row exists only after the list has been rebuilt. Its fields are looked
        // up inside that row, so the first member's fields are left alone.
        waitFor(() -> row(family.getWindow().getDecorView(), "成员信息(2)") != null);
        View second = row(family.getWindow().getDecorView(), "成员信息(2)");
        // The relation picker of this row opens a dialog, and choose works on the latest dialog,
        // which is this one.
        second.findViewById(R.id.m_guanxi).performClick();
        choose(0); // 配偶
        type(second.findViewById(R.id.m_name), "孟子");
        type(second.findViewById(R.id.m_zhiwu), "学生");
        type(second.findViewById(R.id.m_tell), "13800007558");
        view(family, R.id.m_next).performClick();
        back(family, record);
        // The record must now list the new member by name and relation, and the relation changed
        // on the seeded member as well.
        assertTrue(shows(record, "孟子") && shows(record, "配偶") && shows(record, "子女"));

        tapText(record, "教育/培训经历");
        SHStudyInformationActivity study = next(record, SHStudyInformationActivity.class);
        waitFor(() -> visibleTexts(study).contains("大学本科"));
        type(view(study, R.id.m_zhuanye), "档案管理");
        view(study, R.id.m_next).performClick();
        back(study, record);
        // The section line joins the degree and the major typed here with " | ".
        assertTrue(shows(record, "大学本科 | 档案管理"));

        tapText(record, "工作经历");
        SHWorkLiveActivity work = next(record, SHWorkLiveActivity.class);
        type(view(work, R.id.m_danren_zhiwu), "馆员");
        view(work, R.id.m_next).performClick();
        back(work, record);
        assertTrue(shows(record, "馆员"));

        tapText(record, "证件信息");
        SHIDinFormationActivity cert = next(record, SHIDinFormationActivity.class);
        view(cert, R.id.tv_has_select_type).performClick();
        choose(0); // 身份证
        // Permissions for the camera and storage are granted before the image slot is tapped, so
        // the tap is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        view(cert, R.id.fiv).performClick();
        // No picker screen is used. A small temporary file is handed to onActivityResult with the
        // picker's request code and result extra, as if it had been picked.
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath()));
        cert.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The adapter reaching two items is the sign that the returned photo has been taken into
        // the list.
        waitFor(() -> cert.mRecyclerview.getAdapter().getItemCount() == 2);
        view(cert, R.id.m_next).performClick();
        back(cert, record);
        assertTrue(shows(record, "身份证"));
        tapText(record, "合同信息"); // the employee's own contract can be saved, not changed
        SHHeTongInformationActivity contract = next(record, SHHeTongInformationActivity.class);
        // Saving without edits must still close the screen, since back waits for it to finish.
        view(contract, R.id.m_next).performClick();
        back(contract, record);
        assertTrue(shows(record, "HT7551"));

        // a fresh file shows what the editors saved
        view(home, R.id.m_person_dangan).performClick();
        // A second record screen loads the file anew from the server.
        SHPersonalRecordActivity again = next(home, SHPersonalRecordActivity.class);
        tapText(again, "基本信息");
        SHBaseInformationActivity reopened = next(again, SHBaseInformationActivity.class);
        assertEquals("meng@gwt.example", ((EditText) view(reopened, R.id.m_mail)).getText().toString());
        // The hire date is not edited in this test. It is read back in this 年月日 form, and the next
        // save sends it again in that form.
        assertEquals("2015年07月01日", ((TextView) view(reopened, R.id.m_renzhi_data)).getText().toString());
        view(reopened, R.id.m_next).performClick(); // saved a second time with the date read back
        back(reopened, again);
        tapText(again, "个人信息");
        // The personal screen is opened from the reopened record and its native place is read at
        // once, without back.
        assertEquals("天津", ((EditText) view(next(again, SHPersonalInformationActivity.class), R.id.m_jiguan)).getText().toString());
    }

    /**
     * A unit head opens an employee from the unit list and records a post adjustment, then a
     * transfer, both through the 更多 menu. Both are then checked in the record and in the two
     * history lists on the home screen.
     */
    @Test
    public void headRecordsAPostAdjustmentAndATransferOfAnEmployee() {
        MainActivity main = login("13800007521", "Abc12345");
        SHGroupRecordActivity unit = openTile(main, "员工档案", SHGroupRecordActivity.class);
        tapText(unit, "柏调动");
        SHPersonHomeActivity home = next(unit, SHPersonHomeActivity.class);
        // The home screen's post line is awaited, so the file has loaded before the record is
        // opened.
        waitFor(() -> visibleTexts(home).contains("统计员 - "));
        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        waitFor(() -> visibleTexts(record).contains("统计员"));

        view(record, R.id.right_tv).performClick(); // 更多
        // choose(1) taps the bottom of the wheel once, which moves from the first menu row to the
        // second.
        choose(1); // 调岗
        SHDiaoGangActivity adjust = next(record, SHDiaoGangActivity.class);
        view(adjust, R.id.m_diaoru_bumen).performClick();
        SHSearchGroupNameActivity search = next(adjust, SHSearchGroupNameActivity.class);
        // The field is given the focus first, as a tap would, before the send action starts the
        // search.
        shadowOf(search).setCurrentFocus(search.mSearchTxt);
        search.mSearchTxt.setText("示范局");
        search.mSearchTxt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        tapText(search, "人事示范局");
        back(search, adjust);
        type(view(adjust, R.id.m_diaoru_zhiwu), "副科长");
        view(adjust, R.id.m_start_time).performClick();
        // Zero steps make no taps, so today's preset day is confirmed as it stands.
        choose(R.id.loop_day, 0);
        type(view(adjust, R.id.m_waidiao_shiyou), "轮岗交流");
        view(adjust, R.id.m_next).performClick();
        // No result is handed to the record here. The adjustment is checked only after the
        // transfer's back has reloaded the record.
        waitFor(adjust::isFinishing);

        view(record, R.id.right_tv).performClick(); // 更多
        choose(0); // 外调
        SHWaiDiaoActivity transfer = next(record, SHWaiDiaoActivity.class);
        view(transfer, R.id.m_shoushu).performClick(); // the receiving unit is typed in
        // the typed unit's field shows, the picked unit's field is hidden
        assertTrue(view(transfer, R.id.m_diaoru_bumen_1).isShown() && !view(transfer, R.id.m_diaoru_bumen).isShown());
        type(view(transfer, R.id.m_diaoru_bumen_1), "示范档案馆");
        type(view(transfer, R.id.m_diaoru_zhiwu), "整理员");
        view(transfer, R.id.m_end_time).performClick(); // the end picked first is kept
        choose(R.id.loop_day, 0);
        assertTrue(((TextView) view(transfer, R.id.m_end_time)).getText().length() > 0);
        view(transfer, R.id.m_start_time).performClick();
        choose(R.id.loop_day, -1); // a year ago
        view(transfer, R.id.m_end_time).performClick();
        choose(R.id.loop_day, 0); // until today
        view(transfer, R.id.m_end_time).performClick(); // an end on the start day is refused
        choose(R.id.loop_day, -1);
        // The refusal is read from the screen's visible texts while the transfer form is still
        // open.
        assertTrue(visibleTexts(transfer).contains("到期日必须大于起始日"));
        type(view(transfer, R.id.m_waidiao_shiyou), "支援档案整理");
        view(transfer, R.id.m_next).performClick();
        back(transfer, record);
        assertTrue(shows(record, "副科长") && shows(record, "人事示范局"));

        // The home screen is still open underneath. Its history lists must show the new entries
        // together with the employee's earlier department and post.
        view(home, R.id.m_diaogang_msg).performClick();
        SHDiaoGangRecordActivity moves = next(home, SHDiaoGangRecordActivity.class);
        waitFor(() -> visibleTexts(moves).contains("轮岗交流"));
        assertTrue(visibleTexts(moves).contains("人事科") && visibleTexts(moves).contains("统计员"));
        view(home, R.id.m_waidiao_xinxi).performClick();
        SHWaiDiaoRecordActivity transfers = next(home, SHWaiDiaoRecordActivity.class);
        waitFor(() -> visibleTexts(transfers).contains("支援档案整理"));
        assertTrue(visibleTexts(transfers).contains("示范档案馆") && visibleTexts(transfers).contains("整理员"));
    }

    /**
     * The head adds a concurrent post on the basic-information screen and picks its department
     * through the search screen and its date through a picker. The post is then checked in the
     * record, on a reopened screen and in the concurrent-post history.
     */
    @Test
    public void headBrowsesTheUnitsEmployeesAndGivesOneAConcurrentPost() {
        MainActivity main = login("13800007521", "Abc12345");
        SHGroupRecordActivity unit = openTile(main, "员工档案", SHGroupRecordActivity.class);
        tapText(unit, "龚员工");
        SHPersonHomeActivity home = next(unit, SHPersonHomeActivity.class);
        waitFor(() -> visibleTexts(home).contains("专员 - "));
        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        assertTrue(shows(record, "示范会计事务所"));
        assertTrue(visibleTexts(record).contains("更多"));

        tapText(record, "基本信息");
        SHBaseInformationActivity base = next(record, SHBaseInformationActivity.class);
        // m_add_save adds a post row. The row titled 兼任职务(1) is looked up once and used for all of
        // its fields.
        view(base, R.id.m_add_save).performClick();
        waitFor(() -> row(base.getWindow().getDecorView(), "兼任职务(1)") != null);
        View post = row(base.getWindow().getDecorView(), "兼任职务(1)");
        post.findViewById(R.id.m_jianzhi_bumen).performClick();
        SHSearchGroupNameActivity search = next(base, SHSearchGroupNameActivity.class);
        shadowOf(search).setCurrentFocus(search.mSearchTxt);
        search.mSearchTxt.setText("示范局");
        search.mSearchTxt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        tapText(search, "人事示范局");
        back(search, base);
        post.findViewById(R.id.m_jianzhi_data).performClick();
        choose(R.id.loop_day, 0);
        type(post.findViewById(R.id.m_danren_zhiwu), "督导员");
        // The date is today's, so it is not fixed. The value shown after the picker is kept to
        // compare with the reopened screen.
        String date = ((TextView) post.findViewById(R.id.m_jianzhi_data)).getText().toString();
        view(base, R.id.m_next).performClick();
        back(base, record);
        assertTrue(shows(record, "督导员") && shows(record, "兼任部门 人事示范局 "));
        tapText(record, "基本信息"); // the post keeps its department and date
        SHBaseInformationActivity again = next(record, SHBaseInformationActivity.class);
        waitFor(() -> row(again.getWindow().getDecorView(), "兼任职务(1)") != null);
        View kept = row(again.getWindow().getDecorView(), "兼任职务(1)");
        assertEquals("人事示范局", ((TextView) kept.findViewById(R.id.m_jianzhi_bumen)).getText().toString());
        assertEquals(date, ((TextView) kept.findViewById(R.id.m_jianzhi_data)).getText().toString());
        // home is still open under the record, so the history list is started from it.
        view(home, R.id.m_jianren_msg).performClick();
        SHJianRenRecordActivity changes = next(home, SHJianRenRecordActivity.class);
        waitFor(() -> visibleTexts(changes).contains("督导员") && visibleTexts(changes).contains("人事示范局"));
    }

    /**
     * Typing the ID number fills the birth date and sex on the add screen at once, before any
     * save. After the save, the sex is checked on two later screens.
     */
    @Test
    public void headAddsAnEmployeeWhoseBirthDateAndSexComeFromTheIdNumber() {
        MainActivity main = login("13800007521", "Abc12345");
        SHGroupRecordActivity unit = openTile(main, "员工档案", SHGroupRecordActivity.class);
        waitFor(() -> visibleTexts(unit).contains("龚员工"));
        view(unit, R.id.right_iv).performClick();
        SHAddPersonActivity add = next(unit, SHAddPersonActivity.class);
        ((EditText) view(add, R.id.m_name)).setText("邵新人");
        ((EditText) view(add, R.id.m_id)).setText("110101199203070024");
        // Digits 7 to 14 of the number give 1992-03-07. Its 17th digit, 2, is even, which gives 女.
        assertEquals("1992-03-07", add.mData.getText().toString());
        assertEquals("女", add.mSex.getText().toString());
        ((EditText) view(add, R.id.m_tell)).setText("13800007541");
        ((EditText) view(add, R.id.m_danren_zhiwu)).setText("科员");

        view(add, R.id.m_bumen).performClick();
        SHSearchGroupNameActivity search = next(add, SHSearchGroupNameActivity.class);
        shadowOf(search).setCurrentFocus(search.mSearchTxt); // the focus that a tap gives
        search.mSearchTxt.setText("人事科");
        search.mSearchTxt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The search result is tapped by its full path, but only the last part is put into the
        // department field.
        tapText(search, "人事示范局/人事科");
        back(search, add);
        assertEquals("人事科", add.mBumen.getText().toString());
        view(add, R.id.m_renzhi_data).performClick();
        // The picker is confirmed on its preset value by pressing submit on the latest dialog. The
        // same is done for the staff status below.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        view(add, R.id.m_renshi_zhuangtai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        view(add, R.id.m_next).performClick();
        // Saving opens a dialog. Its cancel button leaves the extra details out, and the add
        // screen then finishes.
        waitFor(() -> add.mQuitDialog != null && add.mQuitDialog.isShowing());
        add.mQuitDialog.findViewById(R.id.cancle_tip).performClick(); // no more details now
        back(add, unit);
        tapText(unit, "邵新人"); // her file knows her as a woman
        SHPersonHomeActivity home = next(unit, SHPersonHomeActivity.class);
        waitFor(() -> "女".contentEquals(((TextView) view(home, R.id.m_sex)).getText()));
        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        tapText(record, "个人信息");
        SHPersonalInformationActivity personal = next(record, SHPersonalInformationActivity.class);
        waitFor(() -> "女".contentEquals(((TextView) view(personal, R.id.m_sex)).getText()));
        view(personal, R.id.m_next).performClick();
        waitFor(() -> visibleTexts(personal).contains("民族不能为空")); // past her sex, to what she has not given yet
    }

    /** Moves the wheel of the open picker by steps rows, as a tap above or below its middle does, and confirms. */
    static void choose(int steps) {
        choose(R.id.loop_type, steps);
    }

    /** As choose(steps), on the picker's wheel with that id (a date picker has three). */
    static void choose(int wheelId, int steps) {
        // Only the most recently shown dialog is used, so the picker must be the last dialog
        // opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(wheelId);
        // A wheel that has not been laid out has no height to tap within. Waiting for a height
        // gives the tap positions a meaning.
        waitFor(() -> wheel.getHeight() > 0);
        for (int i = 0; i < Math.abs(steps); i++) {
            // Negative steps tap one pixel below the top edge and positive steps one pixel above
            // the bottom edge. For example, steps -2 gives two taps at y = 1, and steps 0 gives no
            // tap and only confirms.
            float y = steps < 0 ? 1 : wheel.getHeight() - 1;
            long t = SystemClock.uptimeMillis();
            // Each tap is a down and an up at the same point, 50 ms apart.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        }
        picker.findViewById(R.id.submit).performClick();
        waitFor(() -> true);
    }

    /** Types into a field as a user does: it takes the focus first. */
    static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
        waitFor(() -> true);
    }

    /** Waits until the screen closes and hands its result to the screen that started it. */
    static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        // receiveResult gives the parent the child's start intent, result code and result intent,
        // as the system does when a screen returns.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // What the result starts (the file reloads after an edit) ends before the next step.
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Both running and queued calls are counted, so a request still waiting in the dispatcher
        // also keeps the wait going.
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
    }

    /** Whether the file shows the text once loaded, in the section that it scrolls to. */
    static boolean shows(SHPersonalRecordActivity record, String text) {
        RecyclerView rows = record.mPart1;
        waitFor(() -> {
            // The adapter is checked on every pass because it may still be unset while the file
            // loads. With no adapter the loop ends at once and the wait goes on.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                // Idling the main looper lets the scroll lay out the rows before their texts are
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                if (visibleTexts(record).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        return true;
    }
}
