package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.start;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;

import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: the start screen logs a stored user in by itself, and shows the login screen otherwise. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginJobTest {

    @Test
    public void aStoredUserGoesStraightToTheMainScreen() {
        server();
        StartActivity first = start();
        SHLoginActivity login = next(first, SHLoginActivity.class);
        ((EditText) view(login, R.id.m_username)).setText("13800000001");
        ((EditText) view(login, R.id.m_password)).setText("Abc12345");
        view(login, R.id.m_login).performClick();
        next(login, MainActivity.class);

        StartActivity again = start();
        next(again, MainActivity.class);
    }
}
