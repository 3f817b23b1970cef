/*
 * Walks from the mine tab through settings to the list of authorised devices and removes two of
 * them with the delete helper. The first removal leaves the list open and shows a success message.
 * The second removal is of the device the test runs as, and it ends in a dialog and then the login
 * screen. A last login with the same credentials must land on the SMS identity check, which shows
 * that the server no longer counts this device as authorised.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;

import android.app.Dialog;
import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J63: the authorised devices are listed; deleting one removes it, deleting this phone logs out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageJobTest {

    /**
     * Removes one device row: the first tap on the title's right button is followed by a row tap
     * on the named device, and a second tap on the same button opens the confirmation dialog,
     * whose finish_tip button is then tapped. The row must show up before it is tapped, so the
     * helper waits for it.
     */
    private static void delete(SHMobleActivity screen, String name) {
        view(screen, R.id.right_tv).performClick();
        waitFor(() -> row(screen.getWindow().getDecorView(), name) != null);
        row(screen.getWindow().getDecorView(), name).performClick();
        // The condition is always true, so this wait only marks a pause between selecting the row
        // and the confirming tap.
        waitFor(() -> true);
        view(screen, R.id.right_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
    }

    @Test
    public void deletingThisPhoneLogsOut() {
        MainActivity main = login("13800008061", "Abc12345");
        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains("林八"));
        view(main, R.id.m_setting).performClick();
        SHSettingActivity setting = next(main, SHSettingActivity.class);
        view(setting, R.id.m_moble).performClick();
        SHMobleActivity devices = next(setting, SHMobleActivity.class);
        // Both device rows must be listed before the test touches anything, because the delete
        // helper looks rows up by their text.
        waitFor(() -> visibleTexts(devices).contains("Windows 10") && visibleTexts(devices).contains("Xiaomi MI 8"));

        delete(devices, "Windows 10");
        // The first removal keeps the user on the list: the row disappears and the success text is
        // shown in its place.
        waitFor(() -> !visibleTexts(devices).contains("Windows 10") && visibleTexts(devices).contains("移除成功"));
        view(devices, R.id.lin_left).performClick();
        waitFor(() -> true);
        delete(devices, "Xiaomi MI 8");
        // Removing the device the test runs as ends differently from the first removal: a dialog
        // with an OK button appears instead of the message, and its OK leads to login.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.my_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.my_ok).performClick();
        SHLoginActivity login = next(devices, SHLoginActivity.class);

        // the server no longer knows this phone, only the iPhone: the next login asks for the SMS check
        ((EditText) view(login, R.id.m_username)).setText("13800008061");
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        // The credentials are still valid, so the SMS check screen rather than an error is what
        // proves that the device authorisation was lost.
        view(login, R.id.m_login).performClick();
        next(login, SHCheckIDActivity.class);
    }
}
