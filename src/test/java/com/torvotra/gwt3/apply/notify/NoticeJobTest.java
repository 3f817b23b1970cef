/*
 * Exercises the notice workflows end to end under Robolectric: each test logs in as the sender,
 * composes through a tile of the apps tab, then switches to receiver or staff accounts to check
 * what they see and can do. Helper methods compose the flows: one finds a tile, another drives the
 * person picker, two fill a form and pass the scope and password dialogs, and others walk a
 * receiver from the message tab to a notice. Rows in lists are matched by the joined text of their
 * TextViews, and each check polls with waitFor until a row or text appears. The h1200dp qualifier
 * gives a tall screen, so more rows are laid out at once.
 */
package com.torvotra.gwt3.apply.notify;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.switchTo;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.AppTestSupport;
import com.torvotra.gwt3.R;
import com.dalderio.fileselectlibrary.filepicker.FilePickerActivity;
import com.torvotra.gwt3.apply.notify.activity.SHAccessActivity;
import com.torvotra.gwt3.apply.notify.activity.SHAllSignedPeopleStateActivity;
import com.torvotra.gwt3.apply.notify.activity.SHAllSignedStateActivity;
import com.torvotra.gwt3.apply.notify.activity.SHDraftsActivity;
import com.torvotra.gwt3.apply.notify.activity.SHHasSendDetailActivity;
import com.torvotra.gwt3.apply.notify.activity.SHMaterialCollectionActivity;
import com.torvotra.gwt3.apply.notify.activity.SHMeetingActivity;
import com.torvotra.gwt3.apply.notify.activity.SHHasTransmitOrSendNotifyActivity;
import com.torvotra.gwt3.apply.notify.activity.SHNotifyCreateActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectDeparetmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectMineDepartmentActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSelectPersonActivity;
import com.torvotra.gwt3.apply.notify.activity.SHSignNotifyActivity;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.message.activity.SHForwardActivity;
import com.torvotra.gwt3.message.activity.SHMakingDetailActivity;
import com.torvotra.gwt3.message.activity.SHMeetingNoticeDetailActivity;
import com.torvotra.gwt3.message.activity.SHPlatformDetailsActivity;
import com.torvotra.gwt3.message.activity.SHPlatformNotifyActivity;
import com.torvotra.gwt3.message.activity.SHSelectReeportDetailActivity;
import com.torvotra.gwt3.message.activity.SHSignUpListAvtivity;
import com.torvotra.gwt3.message.activity.SHToSignSearchPeopleActivity;
import com.torvotra.gwt3.message.activity.SHToSignUpSelectPersonActivity;
import com.torvotra.gwt3.message.activity.SHUpLoadedFuJianActivity;
import com.torvotra.gwt3.message.activity.SHNoticeDetailActivity;
import com.torvotra.gwt3.message.activity.SHNotifyActivity;
import com.torvotra.gwt3.message.activity.SHRefuseActivity;
import com.torvotra.gwt3.main.fragment.SHAppFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Notices: J22 send, J09 browse, J10 read, J11 sign, J12 refuse, J25 drafts, J13 forward, J14 material,
 * J16 meeting sign-up, J20 a reported material request, J26 follow-up, J27 withdraw and change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NoticeJobTest {
    /**
     * Login of the account that composes every notice; openCreate, sendDated and openSent all act
     * as it, and the deletion test also checks its platform messages.
     */
    static final String SENDER = "13800002011";

    /** The sender opens the 通知 tile of the apps tab (J22). */
    static SHNotifyCreateActivity openCreate() {
        // Logs in again on each call, so a test that has switched to another account returns to
        // the sender before composing.
        return openTile(login(SENDER, "Abc12345"), "通知", SHNotifyCreateActivity.class);
    }

    /**
     * Unlike EducationTestSupport.openTile, this finds the tile by the exact text of its
     * tv_apply_type_2 label inside the apps fragment's list.
     */
    static <T extends Activity> T openTile(MainActivity main, String name, Class<T> screen) {
        view(main, R.id.ly_second).performClick();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found list back out.
        final RecyclerView[] tiles = new RecyclerView[1];
        waitFor(() -> {
            // The apps fragment is looked up on every poll, because its view may not exist yet
            // right after the tab has been tapped.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SHAppFragment && f.getView() != null) {
                    tiles[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // The wait ends only when the list has more than one item, not merely when it has an
            // adapter, so click does not search a list that is still being filled.
            return tiles[0] != null && tiles[0].getAdapter() != null && tiles[0].getAdapter().getItemCount() > 1;
        });
        // click throws an AssertionError if no tile carries this label.
        click(tiles[0], name, R.id.tv_apply_type_2);
        return next(main, screen);
    }

    /** Picks the people (names) of the department dept in the person picker. */
    static void pickPersons(SHNotifyCreateActivity create, String dept, String... names) {
        // Uses the create screen's select_person button to open the picker.
        pickPersons(create, R.id.select_person, dept, names);
    }

    /** As pickPersons, from the screen's button that opens the person picker. */
    static void pickPersons(Activity screen, int button, String dept, String... names) {
        view(screen, button).performClick();
        // The picker must be the next started activity after the button is tapped.
        SHSelectPersonActivity picker = next(screen, SHSelectPersonActivity.class);
        choose(picker, dept, names);
        view(picker, R.id.right_tv).performClick();
        // Waiting for the picker to finish makes sure the caller's next step runs after the
        // selection has been confirmed with right_tv.
        waitFor(() -> picker.isFinishing());
    }

    /** Ticks the people (names) of the department dept in a person picker. */
    static void choose(Activity picker, String dept, String... names) {
        // A department row is tapped first so the person list shows its members; each person is
        // then ticked through the row's select_item_root view, not through the row itself.
        RecyclerView depts = view(picker, R.id.rv_department);
        // Each false result of scrolledTo scrolls the list on, so polling it walks the list until
        // the row is laid out.
        waitFor(() -> scrolledTo(depts, dept));
        row(depts, dept).performClick();
        RecyclerView persons = view(picker, R.id.rv_person);
        for (String name : names) {
            waitFor(() -> scrolledTo(persons, name));
            row(persons, name).findViewById(R.id.select_item_root).performClick();
        }
    }

    /** Fills in and sends a notice through the scope and password dialogs. */
    static Dialog send(SHNotifyCreateActivity create, String title, String password) {
        ((EditText) view(create, R.id.edit_meeting_subject)).setText(title);
        ((EditText) view(create, R.id.edit_meeting_content)).setText(title + "，请各单位按时参加。");
        // The two buttons are tapped in this order; m_qianshou opens the scope dialog, whose
        // select_ok then opens the password dialog.
        view(create, R.id.forget).performClick();
        view(create, R.id.m_qianshou).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_ok).performClick();
        // The latest dialog is read again after select_ok because the password dialog is now the
        // latest one, not the scope dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_group_name)).setText(password);
        dialog.findViewById(R.id.finish).performClick();
        // The password dialog is returned so a caller can check it stays open after a wrong
        // password.
        return dialog;
    }

    /** Whether the list shows a row with the text; if not, scrolls on a little (back to the top at the end). */
    static boolean scrolledTo(RecyclerView list, String text) {
        // Only rows that are laid out are checked, so a row off screen is found on a later call
        // after scrolling.
        if (row(list, text) != null) {
            return true;
        }
        if (list.canScrollVertically(1)) {
            // Half a list height per call leaves an overlap, so a row cut off at the bottom edge
            // is seen whole on a following call.
            list.scrollBy(0, list.getHeight() / 2);
        } else {
            // At the bottom, or on a list that cannot scroll, it jumps back to the top; repeated
            // polls then cycle through the list until data that arrives late shows up.
            list.scrollToPosition(0);
        }
        return false;
    }

    /**
     * Checks attached children only, that is the rows laid out now; matching is by substring of
     * the joined texts, so a text that is part of a longer one also matches.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Every adapter position is scrolled to and waited for so its view holder exists, which lets a
     * tile far down the list be reached; matching is exact on the view with this id.
     */
    private static void click(RecyclerView list, String label, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            final int pos = i;
            waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = item.findViewById(id);
            if (name != null && label.contentEquals(name.getText())) {
                item.performClick();
                return;
            }
        }
        // Reached only when all positions were checked and none showed the label.
        throw new AssertionError("no " + label);
    }

    /**
     * Depth first, each TextView adds its text and a space; for a row with TextViews A and B this
     * returns A B with a trailing space. Visibility is not checked, so hidden views count too.
     */
    static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    @Test
    public void senderSendsNoticeToAPersonWhoReceivesIt() {
        // Sends to one person and checks the picker's count label before sending; the receiver
        // account then waits for the title anywhere in its visible texts.
        SHNotifyCreateActivity create = openCreate();
        pickPersons(create, "基础教育科", "黄敏");
        waitFor(() -> visibleTexts(create).contains("已选择1个人"));
        send(create, "关于期末考试安排的通知", "Abc12345");
        // The sent-notice list opening is the sign that the send went through.
        next(create, SHHasTransmitOrSendNotifyActivity.class);

        MainActivity recipient = switchTo("13800002021");
        waitFor(() -> visibleTexts(recipient).contains("关于期末考试安排的通知"));
    }

    /** The sender sends a notice with the title to the people of 基础教育科, then the recipient (phone) logs in and opens it from the message tab. */
    static Opened received(String title, String recipient, String... names) {
        // Uses the department that most tests pick people from.
        return received(title, recipient, "基础教育科", names);
    }

    /**
     * The array form lets a caller name another department, as the forwarding test does.
     */
    static Opened received(String title, String recipient, String dept, String[] names) {
        SHNotifyCreateActivity create = openCreate();
        pickPersons(create, dept, names);
        send(create, title, "Abc12345");
        next(create, SHHasTransmitOrSendNotifyActivity.class);
        MainActivity main = switchTo(recipient);
        RecyclerView groups = view(main, R.id.mSwipeTarget);
        // The message tab's group rows load after login, so the notice group is waited for before
        // it is tapped.
        waitFor(() -> row(groups, "公务通知") != null);
        row(groups, "公务通知").performClick();
        SHNotifyActivity list = next(main, SHNotifyActivity.class);
        waitFor(() -> rowIn(list, title) != null);
        // A new notice must still show as unsigned in the receiver's list before it is opened.
        assertTrue(texts(rowIn(list, title)).contains("未签收"));
        rowIn(list, title).performClick();
        SHNoticeDetailActivity detail = next(list, SHNoticeDetailActivity.class);
        // send writes the body as the title plus a fixed suffix, so that text showing means the
        // detail has loaded.
        waitFor(() -> visibleTexts(detail).contains(title + "，请各单位按时参加。"));
        return new Opened(list, detail);
    }

    /**
     * Both screens are kept because the signing test passes the detail's result back to the list
     * it was started from.
     */
    static class Opened {
        final SHNotifyActivity list;
        final SHNoticeDetailActivity detail;

        Opened(SHNotifyActivity list, SHNoticeDetailActivity detail) {
            this.list = list;
            this.detail = detail;
        }
    }

    @Test
    public void recipientReadsAndSignsTheNotice() {
        Opened seen = received("关于教师培训报名的通知", "13800002031", "马立");
        assertTrue(visibleTexts(seen.detail).contains("刘文  13800002011"));
        // Signing adds the receiver's signed entry to the detail and hides the sign button.
        seen.detail.findViewById(R.id.m_qianshou_notice).performClick();
        waitFor(() -> visibleTexts(seen.detail).contains("马立   （已签收）"));
        assertTrue(!view(seen.detail, R.id.m_qianshou_notice).isShown());
        // Robolectric does not deliver the detail's result to the list by itself, so the detail is
        // finished and its result intent is passed to the list through receiveResult, against the
        // request the list started.
        seen.detail.finish();
        shadowOf(seen.list).receiveResult(shadowOf(seen.list).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(seen.detail).getResultIntent());
        // After the result, the row must show both the signed and the read state.
        waitFor(() -> texts(rowIn(seen.list, "关于教师培训报名的通知")).contains("已签收"));
        assertTrue(texts(rowIn(seen.list, "关于教师培训报名的通知")).contains("已读"));
    }

    @Test
    public void recipientRefusesWithAReason() {
        Opened seen = received("关于上报课题材料的通知", "13800002021", "黄敏");
        // The refuse button opens a screen where a reason is written before posting.
        seen.detail.findViewById(R.id.m_juqian_notice).performClick();
        SHRefuseActivity refuse = next(seen.detail, SHRefuseActivity.class);
        ((EditText) view(refuse, R.id.m_case)).setText("本科室无相关课题");
        view(refuse, R.id.m_post).performClick();
        waitFor(() -> refuse.isFinishing());
        // The refused detail is handed a result with no data, after which it must show the reason
        // and the refused state.
        shadowOf(seen.detail).receiveResult(shadowOf(seen.detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        waitFor(() -> visibleTexts(seen.detail).contains("本科室无相关课题"));
        assertTrue(visibleTexts(seen.detail).contains("黄敏   （已拒签）"));
    }

    @Test
    public void recipientSignsFromTheSignTile() {
        SHNotifyCreateActivity create = openCreate();
        pickPersons(create, "基础教育科", "马立");
        send(create, "关于校园安全检查的通知", "Abc12345");
        next(create, SHHasTransmitOrSendNotifyActivity.class);
        // Here the receiver reaches the notice through the sign-in tile of the apps tab, not
        // through the message tab.
        SHSignNotifyActivity pending = openTile(switchTo("13800002031"), "公务签收", SHSignNotifyActivity.class);
        waitFor(() -> rowIn(pending, "关于校园安全检查的通知") != null);
        rowIn(pending, "关于校园安全检查的通知").performClick();
        SHNoticeDetailActivity detail = next(pending, SHNoticeDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("关于校园安全检查的通知，请各单位按时参加。"));
        detail.findViewById(R.id.m_qianshou_notice).performClick();
        waitFor(() -> visibleTexts(detail).contains("马立   （已签收）"));
    }

    @Test
    public void wrongPasswordSendsNothing() {
        SHNotifyCreateActivity create = openCreate();
        pickPersons(create, "基础教育科", "马立");
        // A wrong password goes through the same dialogs as a good one; the returned dialog is
        // checked below.
        Dialog dialog = send(create, "关于错误密码的通知", "Wrong123");
        // the password dialog stays open with the wrong password cleared
        EditText password = dialog.findViewById(R.id.edit_add_group_name);
        waitFor(() -> password.getText().length() == 0);
        assertTrue(dialog.isShowing());
        // No activity was started, so the sent-notice list never opened and nothing was sent.
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void draftIsSavedResumedAndDeleted() {
        // Only the subject is filled in before m_juqian leads to the drafts screen, where the
        // draft must then appear.
        SHNotifyCreateActivity create = openCreate();
        ((EditText) view(create, R.id.edit_meeting_subject)).setText("关于暑期值班的通知（草稿）");
        view(create, R.id.m_juqian).performClick();
        SHDraftsActivity drafts = next(create, SHDraftsActivity.class);
        waitFor(() -> rowIn(drafts, "关于暑期值班的通知（草稿）") != null);

        // Tapping the draft reopens the editor with the saved subject filled in.
        rowIn(drafts, "关于暑期值班的通知（草稿）").performClick();
        SHNotifyCreateActivity resumed = next(drafts, SHNotifyCreateActivity.class);
        waitFor(() -> "关于暑期值班的通知（草稿）".equals(((EditText) view(resumed, R.id.edit_meeting_subject)).getText().toString()));

        // ButterKnife's clicks are debounced until the main looper runs again
        view(drafts, R.id.right_tv).performClick();
        // The first tap on right_tv enters edit mode, shown by the select-all label; the second
        // selects every draft, and the label then reads select none.
        waitFor(() -> visibleTexts(drafts).contains("全选"));
        view(drafts, R.id.right_tv).performClick();
        waitFor(() -> visibleTexts(drafts).contains("全不选"));
        // delete_all asks first; my_ok confirms, after which the draft row must be gone.
        view(drafts, R.id.delete_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_ok).performClick();
        waitFor(() -> rowIn(drafts, "关于暑期值班的通知（草稿）") == null);
    }

    @Test
    public void recipientForwardsTheNoticeToTwoPeople() {
        // The array overload picks another department than the default one.
        Opened seen = received("关于德育工作检查的通知", "13800002041", "德育科", new String[]{"赵德"});
        seen.detail.findViewById(R.id.m_zhuanfa_notice).performClick();
        SHForwardActivity forward = next(seen.detail, SHForwardActivity.class);
        // posting with nobody chosen is refused on the screen
        view(forward, R.id.m_post).performClick();
        waitFor(() -> visibleTexts(forward).contains("请选择接收人或接收部门"));
        // Two people of another department are picked from the forward screen's own button, with
        // the same picker as on the create screen.
        pickPersons(forward, R.id.my_number_user, "体卫艺科", "孙艺", "李体");
        ((EditText) view(forward, R.id.m_case)).setText("请体卫艺科一并落实");
        view(forward, R.id.m_post).performClick();
        SHHasTransmitOrSendNotifyActivity forwarded = next(forward, SHHasTransmitOrSendNotifyActivity.class);
        waitFor(() -> rowIn(forwarded, "关于德育工作检查的通知") != null);

        // Both forwarded receivers must see the forward note and the name of the person who
        // forwarded it.
        for (String phone : new String[]{"13800002061", "13800002071"}) {
            MainActivity main = switchTo(phone);
            RecyclerView groups = view(main, R.id.mSwipeTarget);
            waitFor(() -> row(groups, "公务通知") != null);
            row(groups, "公务通知").performClick();
            SHNotifyActivity list = next(main, SHNotifyActivity.class);
            waitFor(() -> rowIn(list, "关于德育工作检查的通知") != null);
            rowIn(list, "关于德育工作检查的通知").performClick();
            SHNoticeDetailActivity detail = next(list, SHNoticeDetailActivity.class);
            waitFor(() -> visibleTexts(detail).contains("请体卫艺科一并落实"));
            assertTrue(visibleTexts(detail).contains("赵德"));
        }
    }

    /** The sender asks the people (names) of dept for material by a deadline next month (J24), with the password. */
    static void sendMaterial(String title, String dept, String... names) {
        // Sends through the material-collection tile with its screen class.
        sendDated("资料收集", SHMaterialCollectionActivity.class, title, dept, names);
    }

    /** As sendMaterial, from the tile of a screen with a time (资料收集 or 会议). */
    static void sendDated(String tile, Class<? extends Activity> screen, String title, String dept, String... names) {
        // Both screens named in the comment share the create screen's view ids, so one method
        // fills either.
        Activity create = openTile(login(SENDER, "Abc12345"), tile, screen);
        ((EditText) view(create, R.id.edit_meeting_subject)).setText(title);
        ((EditText) view(create, R.id.edit_meeting_content)).setText(title + "，请按时提交。");
        view(create, R.id.meeting_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        // iv_time_behinde is tapped once before time_entify confirms; the wait below ends once the
        // chosen time has been written to meeting_time.
        time.findViewById(R.id.iv_time_behinde).performClick();
        time.findViewById(R.id.time_entify).performClick();
        waitFor(() -> ((TextView) view(create, R.id.meeting_time)).getText().length() > 0);
        pickPersons(create, R.id.select_person, dept, names);
        view(create, R.id.forget).performClick();
        view(create, R.id.m_qianshou).performClick();
        // Unlike send, this waits until the latest dialog has a select_ok button, rather than
        // assuming the scope dialog is the latest one at once.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.select_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_group_name)).setText("Abc12345");
        dialog.findViewById(R.id.finish).performClick();
        next(create, SHHasTransmitOrSendNotifyActivity.class);
    }

    /** The receiver (phone) logs in and opens the received item with the title from the message tab. */
    static <T extends Activity> T openReceived(String phone, String title, Class<T> screen) {
        // Opens the row with this title from the receiver's list and returns the screen it starts.
        SHNotifyActivity list = receivedList(phone, title);
        rowIn(list, title).performClick();
        return next(list, screen);
    }

    /** The receiver's (phone) list of received notices, once it shows the title. */
    static SHNotifyActivity receivedList(String phone, String title) {
        // Switches to the receiver account, opens the notice group from the message tab and waits
        // for the title in the list.
        MainActivity main = switchTo(phone);
        RecyclerView groups = view(main, R.id.mSwipeTarget);
        waitFor(() -> row(groups, "公务通知") != null);
        row(groups, "公务通知").performClick();
        SHNotifyActivity list = next(main, SHNotifyActivity.class);
        waitFor(() -> rowIn(list, title) != null);
        return list;
    }

    /** The sender opens the sent item with the title from the 已发通知 tile. */
    static SHHasSendDetailActivity openSent(String title) {
        // Switches back to the sender and opens the sent-notice list from its tile.
        SHHasTransmitOrSendNotifyActivity sent = openTile(switchTo(SENDER), "已发通知", SHHasTransmitOrSendNotifyActivity.class);
        waitFor(() -> rowIn(sent, title) != null);
        rowIn(sent, title).performClick();
        return next(sent, SHHasSendDetailActivity.class);
    }

    @Test
    public void receiverSubmitsTwoFilesAndTakesOneBack() throws Exception {
        sendMaterial("关于报送德育案例的材料征集", "德育科", "钱育");
        SHMakingDetailActivity detail = openReceived("13800002051", "关于报送德育案例的材料征集", SHMakingDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("关于报送德育案例的材料征集，请按时提交。"));
        // The add-attachment button is shown only after signing, so the wait for it also confirms
        // that signing worked.
        detail.findViewById(R.id.m_qianshou_making).performClick();
        waitFor(() -> view(detail, R.id.m_add_fujian_making).isShown());
        assertTrue(view(detail, R.id.my_state_making).isShown()); // the signed stamp

        // Two files are written to the external storage directory so the file picker lists them.
        File root = Environment.getExternalStorageDirectory();
        Files.write(new File(root, "case-one.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(root, "case-two.jpg").toPath(), new byte[]{4, 5, 6, 7});
        // The permissions are granted up front so the attachment flow does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        view(detail, R.id.m_add_fujian_making).performClick();
        // The dialog's btn_camera button is what starts the file picker here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        FilePickerActivity picker = next(detail, FilePickerActivity.class);
        RecyclerView files = view(picker, R.id.wzp_file_list);
        for (String name : new String[]{"case-one.jpg", "case-two.jpg"}) {
            waitFor(() -> scrolledTo(files, name));
            row(files, name).performClick();
        }
        view(picker, R.id.wzp_file_confirm).performClick();
        // As with signing, the picker's result is passed to the detail by hand through
        // receiveResult.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        RecyclerView mine = view(detail, R.id.m_add_fujian_list_making);
        // Waits until the uploader count shows one person and the second file is in the list.
        waitFor(() -> visibleTexts(detail).contains("1人") && scrolledTo(mine, "case-two.jpg"));

        // the delete asks first: cancelled, both files stay; confirmed, one goes
        waitFor(() -> scrolledTo(mine, "case-one.jpg"));
        // Each file row has its own delete view; the file is found by scrolling before it is
        // tapped.
        row(mine, "case-one.jpg").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_tip).performClick();
        // After cancel, both files must still be listed.
        assertEquals(2, mine.getAdapter().getItemCount());
        row(mine, "case-one.jpg").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        // After confirming, one item remains and it must be the second file.
        waitFor(() -> mine.getAdapter().getItemCount() == 1 && scrolledTo(mine, "case-two.jpg"));
        // This header opens the list of people who uploaded.
        view(detail, R.id.m_fujian_top_lin_making).performClick();
        SHUpLoadedFuJianActivity uploaders = next(detail, SHUpLoadedFuJianActivity.class);
        waitFor(() -> visibleTexts(uploaders).contains("钱育"));

        // the sender sees the material under 附件
        SHHasSendDetailActivity sent = openSent("关于报送德育案例的材料征集");
        // The sender's attachment entry is found by its view tag, which carries the count, so the
        // wait ends only once one file is listed.
        waitFor(() -> sent.getWindow().getDecorView().findViewWithTag("附件(1)") != null);
        sent.getWindow().getDecorView().findViewWithTag("附件(1)").performClick();
        SHAccessActivity access = next(sent, SHAccessActivity.class);
        waitFor(() -> visibleTexts(access).contains("case-two.jpg"));
        assertTrue(visibleTexts(access).contains("钱育"));
    }

    @Test
    public void receiverSignsUpTwoPeopleForTheMeeting() {
        // The meeting notice reuses sendDated, so its body ends with the same suffix as a material
        // request.
        sendDated("会议", SHMeetingActivity.class, "关于召开学校体育工作会议的通知", "体卫艺科", "孙艺");
        SHMeetingNoticeDetailActivity detail = openReceived("13800002061", "关于召开学校体育工作会议的通知",
                SHMeetingNoticeDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains("关于召开学校体育工作会议的通知，请按时提交。"));
        // Sign-up is hidden until the receiver has signed.
        assertTrue(!view(detail, R.id.m_baoming).isShown());
        detail.findViewById(R.id.m_qianshou).performClick();
        waitFor(() -> view(detail, R.id.m_baoming).isShown());
        view(detail, R.id.m_baoming).performClick();
        SHToSignUpSelectPersonActivity picker = next(detail, SHToSignUpSelectPersonActivity.class);
        // submitting with nobody chosen is refused on the screen
        waitFor(() -> view(picker, R.id.right_tv).isShown());
        // Confirming with nobody chosen must leave a prompt on the picker.
        view(picker, R.id.right_tv).performClick();
        waitFor(() -> visibleTexts(picker).contains("请选择人员"));
        choose(picker, "体卫艺科", "孙艺");
        // The second person is added through the search screen rather than the department list.
        view(picker, R.id.search).performClick();
        SHToSignSearchPeopleActivity search = next(picker, SHToSignSearchPeopleActivity.class);
        ((EditText) view(search, R.id.search_txt)).setText("李体");
        RecyclerView found = view(search, R.id.recyclerview);
        waitFor(() -> row(found, "李体") != null);
        row(found, "李体").findViewById(R.id.select_item_root).performClick();
        view(search, R.id.back_finish).performClick();
        waitFor(search::isFinishing);
        // The search screen is closed through AppTestSupport once it has finished.
        AppTestSupport.close(search);
        // The picker's count must include both the ticked and the searched person before
        // confirming.
        waitFor(() -> visibleTexts(picker).contains("已选择：2个"));
        view(picker, R.id.right_tv).performClick();
        waitFor(() -> picker.isFinishing());
        // The detail's sign-up count must read two people once the picker has closed.
        waitFor(() -> "2人".contentEquals(((TextView) view(detail, R.id.m_yibaoming_number)).getText()));

        view(detail, R.id.m_yibaoming_lin).performClick();
        SHSignUpListAvtivity list = next(detail, SHSignUpListAvtivity.class);
        // The sign-up list header shows the count of two, and both names must be listed.
        waitFor(() -> visibleTexts(list).contains("本人已报名(2)"));
        assertTrue(visibleTexts(list).contains("孙艺") && visibleTexts(list).contains("李体"));
    }

    @Test
    public void staffDeleteAReportedMaterialRequest() {
        String title = "关于征集课外读物推荐的材料征集";
        sendMaterial(title, "德育科", "赵德");
        SHMakingDetailActivity detail = openReceived("13800002041", title, SHMakingDetailActivity.class);
        waitFor(() -> visibleTexts(detail).contains(title + "，请按时提交。"));
        // right_tv on this detail opens a report dialog with a reason field and a list of report
        // types.
        view(detail, R.id.right_tv).performClick(); // 举报
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.m_case)).setText("含有商业推广内容");
        RecyclerView types = report.findViewById(R.id.m_report_list);
        // The three type rows must be laid out before the second one is tapped.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(1).performClick(); // 非法内容
        report.findViewById(R.id.m_good).performClick();
        // The dialog closing is the sign that the report was sent.
        waitFor(() -> !report.isShowing());

        // This account receives platform messages about reported items and can delete them.
        MainActivity main = switchTo("13800002101");
        RecyclerView groups = view(main, R.id.mSwipeTarget);
        waitFor(() -> row(groups, "平台消息") != null);
        row(groups, "平台消息").performClick();
        SHPlatformNotifyActivity list = next(main, SHPlatformNotifyActivity.class);
        // The staff message quotes the title inside a fixed sentence, so the row is matched by the
        // whole sentence.
        String message = "标题为\"" + title + "\"的材料征集被举报，点击查看详情";
        waitFor(() -> rowIn(list, message) != null);
        rowIn(list, message).performClick();
        SHPlatformDetailsActivity platform = next(list, SHPlatformDetailsActivity.class);
        waitFor(() -> visibleTexts(platform).contains("查看详情"));
        view(platform, R.id.m_jubao_delect).performClick();
        SHSelectReeportDetailActivity reported = next(platform, SHSelectReeportDetailActivity.class);
        waitFor(() -> visibleTexts(reported).contains(title + "，请按时提交。"));
        view(reported, R.id.m_jubao_delect).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.finish).performClick(); // no reason: nothing is deleted
        // The reason dialog must still be open and the screen still running after a press with an
        // empty reason.
        assertTrue(reason.isShowing() && !reported.isFinishing());
        ((EditText) reason.findViewById(R.id.edit_add_group_name)).setText("含有商业推广内容");
        reason.findViewById(R.id.finish).performClick();
        waitFor(reported::isFinishing);
        // receiveResult is given an intent naming the reported screen and that screen's result, so
        // the platform detail can show that the report has been handled.
        shadowOf(platform).receiveResult(new Intent(platform, SHSelectReeportDetailActivity.class), Activity.RESULT_OK,
                shadowOf(reported).getResultIntent());
        waitFor(() -> visibleTexts(platform).contains("该举报已被处理！"));

        // the receiver is told why the item went
        SHNotifyActivity received = receivedList("13800002041", title);
        rowIn(received, title).performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().findViewById(R.id.my_delete_case_content))
                .contains("该条材料征集由于'含有商业推广内容'的理由已被管理员删除"));

        // and the sender by a platform message that names the item's type
        MainActivity sender = switchTo(SENDER);
        waitFor(() -> row(view(sender, R.id.mSwipeTarget), "平台消息") != null);
        row(view(sender, R.id.mSwipeTarget), "平台消息").performClick();
        SHPlatformNotifyActivity told = next(sender, SHPlatformNotifyActivity.class);
        waitFor(() -> rowIn(told, "标题为\"" + title + "\"的\"材料征集\"因\"含有商业推广内容\"被管理员删除，请知悉") != null);
    }

    @Test
    public void senderFollowsUpSignsAndRemindsTheUnsigned() {
        String title = "关于开展体质健康测试的通知";
        SHNotifyCreateActivity create = openCreate();
        // The notice goes to one picked person and, through the scope screens below, to one whole
        // department of the sender's own organisation.
        pickPersons(create, "德育科", "赵德");
        // the department 体卫艺科 (孙艺, 李体) from the sender's own organisation
        view(create, R.id.select_time_view).performClick();
        SHSelectDeparetmentActivity scopes = next(create, SHSelectDeparetmentActivity.class);
        waitFor(() -> scopes.findViewById(R.id.contact_self) != null);
        scopes.findViewById(R.id.contact_self).performClick();
        SHSelectMineDepartmentActivity own = next(scopes, SHSelectMineDepartmentActivity.class);
        RecyclerView depts = view(own, R.id.recyclerview_v2);
        waitFor(() -> scrolledTo(depts, "体卫艺科"));
        // The department is ticked through its root_select_item view before right_tv confirms.
        row(depts, "体卫艺科").findViewById(R.id.root_select_item).performClick();
        view(own, R.id.right_tv).performClick();
        // The create screen then reports one department chosen.
        waitFor(() -> visibleTexts(create).contains("已选择1个部门"));
        send(create, title, "Abc12345");
        next(create, SHHasTransmitOrSendNotifyActivity.class);
        // One member of the department signs; the other and the picked person stay unsigned.
        SHNoticeDetailActivity received = openReceived("13800002061", title, SHNoticeDetailActivity.class);
        waitFor(() -> visibleTexts(received).contains(title + "，请各单位按时参加。"));
        received.findViewById(R.id.m_qianshou_notice).performClick();
        waitFor(() -> visibleTexts(received).contains("孙艺   （已签收）"));

        SHHasSendDetailActivity sent = openSent(title);
        View root = sent.getWindow().getDecorView();
        // Hence the status tags read two unsigned and one signed; the wait checks both, and the
        // tags carry the counts.
        waitFor(() -> root.findViewWithTag("未签收(2)") != null && root.findViewWithTag("已签收(1)") != null);
        // nobody refused: the list says there is nothing to show
        root.findViewWithTag("已拒签(0)").performClick();
        // The same state screen class opens for each tag, listing departments and people in that
        // state.
        SHAllSignedStateActivity refused = next(sent, SHAllSignedStateActivity.class);
        waitFor(() -> visibleTexts(refused).contains("暂无数据!"));

        root.findViewWithTag("已签收(1)").performClick();
        SHAllSignedStateActivity signed = next(sent, SHAllSignedStateActivity.class);
        waitFor(() -> rowIn(signed, "体卫艺科") != null);
        // Opening the department shows who in it signed.
        rowIn(signed, "体卫艺科").performClick();
        SHAllSignedPeopleStateActivity signedHere = next(signed, SHAllSignedPeopleStateActivity.class);
        waitFor(() -> visibleTexts(signedHere).contains("孙艺"));

        root.findViewWithTag("未签收(2)").performClick();
        SHAllSignedStateActivity unsigned = next(sent, SHAllSignedStateActivity.class);
        // The unsigned list shows the picked person by name and the department as a row.
        waitFor(() -> visibleTexts(unsigned).contains("赵德") && rowIn(unsigned, "体卫艺科") != null);
        rowIn(unsigned, "体卫艺科").performClick();
        SHAllSignedPeopleStateActivity unsignedHere = next(unsigned, SHAllSignedPeopleStateActivity.class);
        waitFor(() -> visibleTexts(unsignedHere).contains("李体"));
        // Within the department, only the member who has not signed may be listed.
        assertTrue(!visibleTexts(unsignedHere).contains("孙艺"));
        // The remind button on the unsigned list sends a reminder, confirmed by a message on the
        // screen.
        view(unsigned, R.id.m_one_button_remind).performClick();
        waitFor(() -> visibleTexts(unsigned).contains("已发送提醒"));
    }

    @Test
    public void senderWithdrawsThenChangesANotice() {
        SHNotifyCreateActivity create = openCreate();
        // The notice goes to two people, so the editor reopened later must show both still chosen.
        pickPersons(create, "德育科", "赵德", "钱育");
        send(create, "关于主题班会的通知", "Abc12345");
        next(create, SHHasTransmitOrSendNotifyActivity.class);

        // within 2 minutes: 撤回 takes it back and reopens it in the editor, to send again
        SHHasSendDetailActivity sent = openSent("关于主题班会的通知");
        // Within the time window the sent detail's right_tv reads withdraw; save_to_drafts in the
        // dialog that follows reopens the notice in the editor.
        waitFor(() -> "撤回".contentEquals(((TextView) view(sent, R.id.right_tv)).getText()));
        view(sent, R.id.right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_to_drafts).performClick();
        SHNotifyCreateActivity again = next(sent, SHNotifyCreateActivity.class);
        waitFor(() -> visibleTexts(again).contains("已选择2个人"));
        // It is sent again under a new title, after which only the new title may remain in the
        // sent list.
        send(again, "关于主题班会时间的通知", "Abc12345");
        SHHasTransmitOrSendNotifyActivity list = next(again, SHHasTransmitOrSendNotifyActivity.class);
        waitFor(() -> rowIn(list, "关于主题班会时间的通知") != null);
        assertNull(rowIn(list, "关于主题班会的通知"));

        // later: 变更 reopens it with the receivers locked
        AppTestSupport.server().backdateNotice("关于主题班会时间的通知", 3 * 60 * 1000L);
        SHHasSendDetailActivity later = openSent("关于主题班会时间的通知");
        waitFor(() -> "变更".contentEquals(((TextView) view(later, R.id.right_tv)).getText()));
        view(later, R.id.right_tv).performClick();
        // finish_tip confirms the change and opens the editor with title and receivers kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        SHNotifyCreateActivity change = next(later, SHNotifyCreateActivity.class);
        waitFor(() -> visibleTexts(change).contains("关于主题班会时间的通知") && visibleTexts(change).contains("已选择2个人"));
        view(change, R.id.select_person).performClick();
        // Tapping the person picker in change mode is refused with a message instead of opening
        // the picker.
        waitFor(() -> visibleTexts(change).contains("不能更改人员"));
        ((EditText) view(change, R.id.edit_meeting_content)).setText("主题班会改在周五下午举行。");
        // The changed notice is sent with the same buttons and dialogs as send, but without
        // setting the subject again.
        view(change, R.id.forget).performClick();
        view(change, R.id.m_qianshou).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_ok).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_add_group_name)).setText("Abc12345");
        password.findViewById(R.id.finish).performClick();
        next(change, SHHasTransmitOrSendNotifyActivity.class);

        // each receiver holds the changed notice alone
        for (String phone : new String[]{"13800002041", "13800002051"}) {
            SHNotifyActivity received = receivedList(phone, "关于主题班会时间的通知");
            String shown = visibleTexts(received);
            // receivedList already waited for the title, so equal first and last positions mean it
            // is listed exactly once.
            assertEquals(shown.indexOf("关于主题班会时间的通知"), shown.lastIndexOf("关于主题班会时间的通知"));
            assertTrue(!shown.contains("关于主题班会的通知"));
            rowIn(received, "关于主题班会时间的通知").performClick();
            SHNoticeDetailActivity detail = next(received, SHNoticeDetailActivity.class);
            waitFor(() -> visibleTexts(detail).contains("主题班会改在周五下午举行。"));
            // The detail must carry the mark of a changed notice along with the new body.
            assertTrue(view(detail, R.id.my_biangeng_state).isShown());
        }
    }

    /** The row of any list on the screen that shows the text. */
    static View rowIn(Activity activity, String text) {
        // Searches every shown RecyclerView on the screen and returns the first row whose joined
        // text contains the string.
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    private static View rowIn(View v, String text) {
        // isShown skips lists of hidden tabs or pages; a list without a match still has its
        // children searched, so lists nested in rows are covered too.
        if (v instanceof RecyclerView && v.isShown()) {
            View r = row((RecyclerView) v, text);
            if (r != null) {
                return r;
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = rowIn(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
