package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.close;
import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: after a login, the next start of the app logs the stored user in by itself. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginJobTest {

    @Test
    public void aStoredUserGoesStraightToTheMainScreen() {
        MainActivity first = login("13800000001", "Abc12345");
        close(first);

        StartActivity again = start();
        next(again, MainActivity.class);
    }
}
