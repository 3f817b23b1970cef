/*
 * Changes a user's phone number, which is also the login name. The current password is confirmed
 * first, then an SMS code is requested for the new number and read back from the test server, and
 * the change is submitted. After the OK dialog leads to login, the new number with the unchanged
 * password must reach the main screen.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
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

/** J62: change the phone number (login name) with an SMS code, then log in with the new number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeJobTest {

    @Test
    public void newNumberLogsIn() {
        MainActivity main = login("13800008051", "Abc12345");
        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains("林七"));
        view(main, R.id.m_setting).performClick();
        SHSettingActivity setting = next(main, SHSettingActivity.class);
        view(setting, R.id.m_update_phone).performClick();
        // Changing the number first opens a separate screen that asks for the current password
        // before the number form.
        SHInputLoginPSActivity password = next(setting, SHInputLoginPSActivity.class);
        ((EditText) view(password, R.id.m_input_ps)).setText("Abc12345");
        view(password, R.id.right_tv).performClick();
        SHUpdateTellActivity change = next(password, SHUpdateTellActivity.class);

        ((EditText) view(change, R.id.m_new_tell)).setText("13800008052");
        view(change, R.id.m_yzm).performClick();
        // The code exists only once the server has recorded an SMS for the new number, so the
        // field is filled after this wait.
        waitFor(() -> server().lastSmsCode("13800008052") != null);
        ((EditText) view(change, R.id.m_new_yzm)).setText(server().lastSmsCode("13800008052"));
        view(change, R.id.right_tv).performClick();
        // Success is shown by a dialog with an OK button, and tapping OK is what opens login.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.my_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.my_ok).performClick();
        SHLoginActivity login = next(change, SHLoginActivity.class);

        ((EditText) view(login, R.id.m_username)).setText("13800008052");
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        view(login, R.id.m_login).performClick();
        // The password is unchanged, so a successful login under the new number shows that the
        // server now knows the user by that number.
        next(login, MainActivity.class);
    }
}
