/*
 * Logs in as a seed user whose only authorised device is another phone, so the login screen leads
 * to the SMS identity check. The test requests a code, enters the one the test server recorded and
 * reaches the main screen. A second login through the same logIn helper then goes straight to the
 * main screen, which shows that the device is now authorised.
 */
package com.torvotra.gwt3.personInfo;

import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.mine.SHCheckIDActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: a login from a device the user has not authorised yet is confirmed by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthJobTest {
    /** Seed user 吴九, only this test uses it: its one authorised device is another phone. */
    private static final String PHONE = "13800000007";

    @Before
    public void startServer() {
        // server() is called first; its return value is not used.
        server();
    }

    @Test
    public void newDeviceIsAuthorisedBySmsCode() {
        SHLoginActivity login = logIn();
        SHCheckIDActivity checkId = next(login, SHCheckIDActivity.class);
        // The check screen shows the phone number that the code will be sent to.
        assertEquals(PHONE, ((TextView) view(checkId, R.id.m_phone)).getText().toString());
        view(checkId, R.id.m_id_yzm).performClick();
        // Waits for the code button to become disabled before the code the server recorded for the
        // phone is read.
        waitFor(() -> !view(checkId, R.id.m_id_yzm).isEnabled());
        ((EditText) view(checkId, R.id.m_id_number)).setText(server().lastSmsCode(PHONE));
        view(checkId, R.id.m_id_ok).performClick();
        next(checkId, MainActivity.class);

        // A second login from a new login screen must skip the check now.
        next(logIn(), MainActivity.class);
    }

    /**
     * Builds a new login screen on each call, fills in the fixed phone and password and submits;
     * the caller checks which screen comes next.
     */
    private static SHLoginActivity logIn() {
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class).setup().get();
        ((EditText) view(login, R.id.m_username)).setText(PHONE);
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        view(login, R.id.m_login).performClick();
        return login;
    }
}
