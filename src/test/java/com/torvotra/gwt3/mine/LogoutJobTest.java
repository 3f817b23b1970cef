/*
 * Logs a seed user in and inserts one row into the local NewAddPerson table, then confirms logout
 * from settings. It checks that the main screen is finishing and login is open, that both stored
 * user records are gone, that the table is empty and that the username field is blank.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.gwtSqliteDB.NewAddPersonDao;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.module.NewAddPerson;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J06: log out from the settings reached through the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void confirmedLogoutForgetsTheUserAndOpensLogin() {
        MainActivity main = login("13800000001", "Abc12345");
        // The DAO comes from the application's own DAO session, so the count at the end sees the
        // same table the logout acts on.
        NewAddPersonDao people = ((SHGWTApplication) main.getApplication()).getDaoSession().getNewAddPersonDao();
        NewAddPerson draft = new NewAddPerson();
        draft.setName("王小明");
        // A single draft row with only a name set is enough to show that the table is cleared: the
        // count goes from one to zero.
        people.insert(draft);

        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains("张三"));
        view(main, R.id.m_setting).performClick();
        SHSettingActivity setting = next(main, SHSettingActivity.class);
        view(setting, R.id.m_out).performClick();
        // The confirmation dialog is read right after the tap with no wait, so it must be shown by
        // the click handler itself.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.finish_tip).performClick();
        SHLoginActivity login = next(setting, SHLoginActivity.class);

        // Logging out from settings also finishes the main screen underneath, not only the
        // settings screen.
        assertTrue(main.isFinishing());
        assertNull(ZSLConnectSP.getInstance().getUserInfo(login));
        assertNull(ZSLConnectSP.getInstance().getUserPasswordAndName(login));
        assertEquals(0, people.count());
        // Unlike the session-expiry path, a chosen logout leaves the username field empty.
        assertEquals("", ((EditText) view(login, R.id.m_username)).getText().toString());
    }
}
