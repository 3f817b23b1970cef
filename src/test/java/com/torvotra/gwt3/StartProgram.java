package com.torvotra.gwt3;

import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvotra.gwt3.main.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program (README): the stand-in server on a loopback port, then StartActivity in
 * Robolectric, its host here; prints the screen it reached with its visible texts. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppTestSupport.server().baseUrl());
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        final Activity start = screen;
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent intent = shadowOf(start).getNextStartedActivity();
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + AppTestSupport.visibleTexts(screen));
    }
}
