/*
 * Changes the login password from settings in two rounds, first with a wrong old password, which
 * the screen must reject while staying open, then with the right one. After the OK dialog sends
 * the user to login, the old password is refused and the new one reaches the main screen.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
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

/** J61: change the login password from the settings, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeJobTest {

    /**
     * Sets the old password and the same new value in both confirmation fields, then submits with
     * the title's right button. The helper never enters two different new values, so it does not
     * exercise a mismatch between the two fields.
     */
    private static void fill(SHUpdateLoginPSActivity screen, String old, String fresh) {
        ((EditText) view(screen, R.id.m_old_ps)).setText(old);
        ((EditText) view(screen, R.id.m_new_ps_one)).setText(fresh);
        ((EditText) view(screen, R.id.m_new_ps_two)).setText(fresh);
        view(screen, R.id.right_tv).performClick();
    }

    @Test
    public void newPasswordIsNeededForTheNextLogin() {
        MainActivity main = login("13800008041", "Abc12345");
        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains("林六"));
        view(main, R.id.m_setting).performClick();
        SHSettingActivity setting = next(main, SHSettingActivity.class);
        view(setting, R.id.m_login_ps).performClick();
        SHUpdateLoginPSActivity change = next(setting, SHUpdateLoginPSActivity.class);
        fill(change, "Wrong1234", "Xyz98765");
        // The rejection message must appear on the change screen itself, because the second fill
        // reuses the same screen.
        waitFor(() -> visibleTexts(change).contains("原密码错误"));
        fill(change, "Abc12345", "Xyz98765");
        // A successful change is signalled by a dialog with an OK button, and the OK button is
        // what moves the user to login.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.my_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.my_ok).performClick();
        SHLoginActivity login = next(change, SHLoginActivity.class);

        ((EditText) view(login, R.id.m_username)).setText("13800008041");
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        view(login, R.id.m_login).performClick();
        // The old password is now refused, and the remaining-tries text shows that the refusal
        // counted as one failed attempt. SHNetworkServiceFailureTest checks the same count going
        // down from 4.
        waitFor(() -> visibleTexts(login).contains("剩余4次"));
        ((EditText) view(login, R.id.m_password)).setText("Xyz98765");
        view(login, R.id.m_login).performClick();
        // After the refusal, retyping only the password field is enough because the username is
        // still filled in.
        next(login, MainActivity.class);
    }
}
