/*
 * Robolectric tests of logging in, starting from the start screen. A right password must open the
 * main screen, store the phone as the user name, and end with all four tab fragments added. Five
 * wrong passwords in a row count down the tries left and then lock the account. After that, a
 * fresh login screen refuses even the right password.
 */
package com.torvotra.gwt3.personInfo;

import static com.torvotra.gwt3.AppTestSupport.start;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.StartActivity;
import com.torvotra.gwt3.main.fragment.SHAppFragment;
import com.torvotra.gwt3.main.fragment.SHContactFragment;
import com.torvotra.gwt3.main.fragment.SHMessageFragment;
import com.torvotra.gwt3.main.fragment.SHMineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: log in from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void startServer() {
        server();
    }

    /**
     * Each call builds a new start screen and follows it to the login screen, so the second half
     * of the lock test starts from scratch.
     */
    private static SHLoginActivity loginScreen() {
        StartActivity start = start();
        return next(start, SHLoginActivity.class);
    }

    /**
     * Fills phone and password, then clicks login without waiting; each caller waits for its own
     * outcome.
     */
    private static void logIn(SHLoginActivity login, String phone, String password) {
        ((EditText) view(login, R.id.m_username)).setText(phone);
        ((EditText) view(login, R.id.m_password)).setText(password);
        view(login, R.id.m_login).performClick();
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithFourTabs() {
        SHLoginActivity login = loginScreen();
        logIn(login, "13800000001", "Abc12345");
        MainActivity main = next(login, MainActivity.class);
        // The stored user name is the phone typed at login.
        assertEquals("13800000001", ZSLConnectSP.getInstance().getUserPasswordAndName(main).getName());
        // Only tabs two to four are clicked, which adds their fragments; the first tab's fragment
        // is expected to be there from the start.
        for (int tab : new int[] {R.id.ly_second, R.id.ly_third, R.id.ly_fourth}) {
            view(main, tab).performClick();
            waitFor(() -> true);
        }
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        // containsAll ignores order and any extra fragments, so only the four tab types matter.
        assertTrue(tabs.containsAll(Arrays.asList(SHMessageFragment.class, SHAppFragment.class,
                SHContactFragment.class, SHMineFragment.class)));
    }

    @Test
    public void wrongPasswordShowsTheTriesLeftThenLocksTheAccount() {
        SHLoginActivity login = loginScreen();
        // Worked count: the first wrong try leaves 4, the loop sees 3, 2 and 1, and the fifth
        // wrong try locks the account.
        logIn(login, "13800000009", "wrong");
        waitFor(() -> visibleTexts(login).contains("登录失败,剩余4次重试机会"));
        for (int left = 3; left > 0; left--) {
            final String text = "剩余" + left + "次";
            logIn(login, "13800000009", "wrong");
            waitFor(() -> visibleTexts(login).contains(text));
        }
        logIn(login, "13800000009", "wrong");
        waitFor(() -> visibleTexts(login).contains("账号已被锁定"));

        SHLoginActivity again = loginScreen();
        // The lock outlives the screen: the seed password Abc12345 is refused on a new login
        // screen.
        logIn(again, "13800000009", "Abc12345");
        waitFor(() -> visibleTexts(again).contains("账号已被锁定"));
        Intent started = shadowOf(again).getNextStartedActivity();
        // Passes if no screen was started, or if one was started but it is not the main screen.
        assertTrue(started == null || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
    }
}
