/*
 * Robolectric tests for the forgotten-password path (phone, SMS code, real name, new password) and
 * for the first login, where the user must replace an initial password. Each test fills fields and
 * clicks buttons on the app's screens, then uses the support helpers to wait for the next screen
 * or a shown message. Each flow ends by logging in again, which checks that the old password was
 * replaced. The SMS code is not typed by hand; the test reads it from the test server, so the
 * server must be running before any screen asks for a code.
 */
package com.torvotra.gwt3.personInfo;

import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.AppTestSupport.waitForNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J03: reset a forgotten password, and change the initial password on the first login. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {
    /** Seed users that only these tests use: 孙七 forgets the password, 周八 logs in the first time. */
    private static final String PHONE = "13800000005";
    /**
     * Its seeded password, Init1234, counts as an initial password: logging in with it opens the
     * name check instead of the main screen.
     */
    private static final String FIRST_LOGIN_PHONE = "13800000006";

    @Before
    public void startServer() {
        // Called only for its side effect, so the server exists before the first screen is built;
        // the returned value is dropped.
        server();
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndRealName() {
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class).setup().get();
        view(login, R.id.m_forget_pw).performClick();
        SHForgetPSActivity forget = next(login, SHForgetPSActivity.class);
        ((EditText) view(forget, R.id.m_forget_phone)).setText(PHONE);
        view(forget, R.id.m_forget_yzm).performClick();
        // The code button turning disabled is the sign this test waits for before it reads the
        // server's last code for the phone.
        waitFor(() -> !view(forget, R.id.m_forget_yzm).isEnabled());
        ((EditText) view(forget, R.id.m_forget_number)).setText(server().lastSmsCode(PHONE));
        view(forget, R.id.right_tv).performClick();
        SHUserCheckActivity check = next(forget, SHUserCheckActivity.class);
        ((EditText) view(check, R.id.m_name)).setText("孙七");
        view(check, R.id.right_tv).performClick();
        SHUpdatePSActivity update = next(check, SHUpdatePSActivity.class);
        // Both flows reach the same update screen; its title tells the forgotten-password path
        // (修改登录密码) from the first-login path (修改初始密码).
        assertEquals("修改登录密码", ((TextView) view(update, R.id.tv_title)).getText().toString());
        ((EditText) view(update, R.id.m_update_ps)).setText("New12345");
        view(update, R.id.right_tv).performClick();
        // the success message shows while the screen still stands; the screens close a second later
        waitForNow(() -> visibleTexts(update).contains("设置密码成功"));
        assertFalse(update.isFinishing());
        // All three screens of this flow close and leave the login screen open under them.
        waitFor(() -> update.isFinishing() && check.isFinishing() && forget.isFinishing());
        assertFalse(login.isFinishing());
        // The login screen does not fill in the phone after a reset; the username field stays
        // empty.
        assertEquals("", ((EditText) view(login, R.id.m_username)).getText().toString());

        // The old seed password Abc12345 must now fail, which proves the reset replaced it.
        logIn(login, PHONE, "Abc12345");
        waitFor(() -> visibleTexts(login).contains("登录失败"));
        logIn(login, PHONE, "New12345");
        next(login, MainActivity.class);
    }

    @Test
    public void firstLoginChangesTheInitialPassword() {
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class).setup().get();
        // No forget screen is involved here: the login itself leads to the name check because the
        // password is the initial one.
        logIn(login, FIRST_LOGIN_PHONE, "Init1234");
        SHUserCheckActivity check = next(login, SHUserCheckActivity.class);
        ((EditText) view(check, R.id.m_name)).setText("周八");
        view(check, R.id.right_tv).performClick();
        SHUpdatePSActivity update = next(check, SHUpdatePSActivity.class);
        assertEquals("修改初始密码", ((TextView) view(update, R.id.tv_title)).getText().toString());
        ((EditText) view(update, R.id.m_update_ps)).setText("Mine5678");
        view(update, R.id.right_tv).performClick();
        // Only two screens close here, since this path never opened the forget screen.
        waitFor(() -> update.isFinishing() && check.isFinishing());
        assertFalse(login.isFinishing());

        logIn(login, FIRST_LOGIN_PHONE, "Mine5678");
        next(login, MainActivity.class);
    }

    @Test
    public void wrongSmsCodeWrongNameAndWeakPasswordAreRefused() {
        // Starts on the forget screen directly; the login screen is not needed for the refusal
        // checks.
        SHForgetPSActivity forget = Robolectric.buildActivity(SHForgetPSActivity.class).setup().get();
        ((EditText) view(forget, R.id.m_forget_phone)).setText("13800");
        view(forget, R.id.m_forget_yzm).performClick();
        waitFor(() -> visibleTexts(forget).contains("请输入正确的手机号码"));

        ((EditText) view(forget, R.id.m_forget_phone)).setText(PHONE);
        view(forget, R.id.m_forget_yzm).performClick();
        waitFor(() -> !view(forget, R.id.m_forget_yzm).isEnabled());
        String code = server().lastSmsCode(PHONE);
        ((EditText) view(forget, R.id.m_forget_number)).setText(code.equals("000000") ? "111111" : "000000");
        view(forget, R.id.right_tv).performClick();
        waitFor(() -> visibleTexts(forget).contains("验证码错误"));

        ((EditText) view(forget, R.id.m_forget_number)).setText(code);
        view(forget, R.id.right_tv).performClick();
        SHUserCheckActivity check = next(forget, SHUserCheckActivity.class);
        ((EditText) view(check, R.id.m_name)).setText("张三");
        view(check, R.id.right_tv).performClick();
        waitFor(() -> visibleTexts(check).contains("姓名与手机号不匹配"));

        ((EditText) view(check, R.id.m_name)).setText("孙七");
        view(check, R.id.right_tv).performClick();
        SHUpdatePSActivity update = next(check, SHUpdatePSActivity.class);
        ((EditText) view(update, R.id.m_update_ps)).setText("12345678");
        // A digits-only password is refused with a format message, and the update screen stays
        // open.
        view(update, R.id.right_tv).performClick();
        waitFor(() -> visibleTexts(update).contains("密码格式不正确"));
        assertFalse(update.isFinishing());
    }

    /**
     * Fills phone and password, then clicks login without waiting; each caller waits for its own
     * outcome.
     */
    private static void logIn(Activity login, String phone, String password) {
        ((EditText) view(login, R.id.m_username)).setText(phone);
        ((EditText) view(login, R.id.m_password)).setText(password);
        view(login, R.id.m_login).performClick();
    }
}
