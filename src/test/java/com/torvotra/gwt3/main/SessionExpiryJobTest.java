/*
 * Logs a seed user in, has the test server expire that user's sessions, then taps the mine tab so
 * that the app's next request is refused. The test then checks four things: the login screen opens
 * with the isTokenException extra set, the expiry toast is shown, no user info is stored, and the
 * same phone number is already in the username field.
 */
package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J05: a request that the server refuses for an expired session sends the user back to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryJobTest {

    @Test
    public void anExpiredSessionReturnsToTheLoginScreen() {
        MainActivity main = login("13800000060", "Abc12345");
        // Only the server forgets the session here, so the refusal comes from the request that the
        // tab tap triggers afterwards.
        server().expireSessions("13800000060");

        view(main, R.id.ly_fourth).performClick();
        SHLoginActivity login = next(main, SHLoginActivity.class);

        // The extra defaults to false when it is absent, so this passes only if whatever opened
        // the login screen set it explicitly.
        assertTrue(login.getIntent().getBooleanExtra("isTokenException", false));
        assertEquals("登录过期或已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertNull(ZSLConnectSP.getInstance().getUserInfo(login));
        // On this path the username field is prefilled with the phone number from the expired
        // login.
        assertEquals("13800000060", ((EditText) view(login, R.id.m_username)).getText().toString());
    }
}
