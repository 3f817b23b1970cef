package com.torvotra.gwt3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.StartActivity;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import gwtserver.GwtServer;

/**
 * Runs the app against the stand-in server, started once in the test JVM on a free loopback port,
 * and drives its screens as a user goes from one to the next.
 */
public final class AppTestSupport {
    private static GwtServer server;

    private AppTestSupport() {
    }

    /** The stand-in server; the app is pointed at it through the gwt.server setting. */
    public static synchronized GwtServer server() {
        if (server == null) {
            try {
                server = GwtServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gwt.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after 30 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until `from` starts the next screen, checks that it is `expected`, and opens it. */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs the user in from the start screen (J01) and opens the main screen. */
    public static MainActivity login(String phone, String password) {
        server();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SHLoginActivity login = next(start, SHLoginActivity.class);
        ((EditText) view(login, R.id.m_username)).setText(phone);
        ((EditText) view(login, R.id.m_password)).setText(password);
        view(login, R.id.m_login).performClick();
        return next(login, MainActivity.class);
    }

    /** The texts a user sees on the screen, one string. */
    public static String visibleTexts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
