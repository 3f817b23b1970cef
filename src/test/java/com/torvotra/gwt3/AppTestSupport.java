package com.torvotra.gwt3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.Contacts.activity.SHContactDepartmentUnderGroupActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactGroupUnderDomainActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactPersonUnderDepartmentActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactsAddActivity;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.main.StartActivity;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import com.lzy.okgo.OkGo;
import gwtserver.GwtServer;
import okhttp3.Dispatcher;

/**
 * Runs the app against the stand-in server, started once in the test JVM on a free loopback port,
 * and drives its screens as a user goes from one to the next.
 */
public final class AppTestSupport {
    private static GwtServer server;
    private static Application application;
    private static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new IdentityHashMap<>();

    private AppTestSupport() {
    }

    /**
     * The stand-in server; the app is pointed at it through the gwt.server setting. Call it first
     * in each test: it also clears what the last test left behind.
     */
    public static synchronized GwtServer server() {
        if (server == null) {
            try {
                server = GwtServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("gwt.server", server.baseUrl());
            System.setProperty("gwt.manual", server.baseUrl() + "/pdf/ANDROID_SYSC.pdf");
        }
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            SCREENS.clear();
            // On a device a started intent crosses to the system in a parcel at once: what the
            // starting screen changes in its extras afterwards never reaches the next screen.
            InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
                @Override
                public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                    intent.replaceExtras(parcelled(intent, application.getClassLoader()).getExtras());
                    return null;
                }
            });
            // A new test: the last test's requests end, and what their answers left on the main
            // loop is dropped: it belongs to the last test's screens,
            // which its app, now gone, ran (this test has queued nothing yet).
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            dispatcher.cancelAll();
            long end = System.currentTimeMillis() + 5000;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            shadowOf(Looper.getMainLooper().getQueue()).reset();
            // ButterKnife ignores clicks until the main loop runs after the last one; a test that
            // ends right after a click leaves that closed, and the next test's looper never runs it.
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
                // FileProvider keeps the folders of the first app that shared a file; each test's
                // app has folders of its own.
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, or fails after 30 s. Its clock moves with the
     * real one, so the app's delays and timeouts last as long as on a device.
     */
    public static void waitFor(Callable<Boolean> condition) {
        waitFor(condition, true);
    }

    /** As waitFor, but the main looper's clock stands still: only what is due now runs, delayed steps wait. */
    public static void waitForNow(Callable<Boolean> condition) {
        waitFor(condition, false);
    }

    private static void waitFor(Callable<Boolean> condition, boolean clockMoves) {
        long last = System.currentTimeMillis();
        long end = last + 30000;
        try {
            shadowOf(Looper.getMainLooper()).idle();
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(10);
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMoves ? now - last : 0));
                last = now;
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry `name` of a breadcrumb path, as a tap on its link does. */
    public static void tapCrumb(TextView path, String name) {
        Spanned text = (Spanned) path.getText();
        int at = text.toString().indexOf(name);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(path);
        waitFor(() -> true);
    }

    /** Waits until `from` starts the next screen, checks that it is `expected`, and opens it. */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The system destroys a screen that finished itself on the way.
        if (from.isFinishing() && SCREENS.containsKey(from)) {
            SCREENS.remove(from).pause().stop().destroy();
        }
        return open(expected, intent);
    }

    private static Intent parcelled(Intent intent, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(loader);
        parcel.recycle();
        return copy;
    }

    /** Opens a screen as the system does: created, started and resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.put(controller.get(), controller);
        return controller.get();
    }

    /** Closes a screen as the system does when the user leaves the app. */
    public static void close(Activity screen) {
        SCREENS.remove(screen).pause().stop().destroy();
    }

    /** Leaves `child` as the back key does: it closes, and `parent`, which it covered, resumes. */
    public static void returnTo(Activity child, Activity parent) {
        child.finish();
        close(child);
        SCREENS.get(parent).pause().resume();
    }

    /** The screen that a dialog was made on. */
    public static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Starts the app: its start screen. */
    public static StartActivity start() {
        server();
        return open(StartActivity.class, null);
    }

    /** Logs the user in from the start screen (J01) and opens the main screen. */
    public static MainActivity login(String phone, String password) {
        SHLoginActivity login = next(start(), SHLoginActivity.class);
        ((EditText) view(login, R.id.m_username)).setText(phone);
        ((EditText) view(login, R.id.m_password)).setText(password);
        view(login, R.id.m_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        // The main screen is ready once it has stored the dictionaries the feature screens read.
        waitFor(() -> ((SHGWTApplication) main.getApplication()).getDaoSession().getDictListDao().load(0L) != null);
        return main;
    }

    /** Logs out the current user as the app forgets it, and logs in as another one from the start. */
    public static MainActivity switchTo(String phone) {
        ZSLConnectSP.getInstance().removeUser(RuntimeEnvironment.getApplication());
        return login(phone, "Abc12345");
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

    /** Taps the list row of the screen that shows the text, once it is there. */
    public static void tap(Activity screen, String text) {
        waitFor(() -> row(screen.getWindow().getDecorView(), text) != null);
        row(screen.getWindow().getDecorView(), text).performClick();
    }

    /** From the contacts tab through the domain 示范区政务通讯录 and its group to the department's people screen. */
    public static SHContactPersonUnderDepartmentActivity directory(MainActivity main, String group, String department) {
        view(main, R.id.ly_third).performClick();
        tap(main, "示范区政务通讯录");
        SHContactGroupUnderDomainActivity groups = next(main, SHContactGroupUnderDomainActivity.class);
        tap(groups, group);
        SHContactDepartmentUnderGroupActivity departments = next(groups, SHContactDepartmentUnderGroupActivity.class);
        tap(departments, department);
        return next(departments, SHContactPersonUnderDepartmentActivity.class);
    }

    /** Asks the frequent contacts screen for a new group of that name; the name dialog. */
    public static Dialog createGroup(SHContactsAddActivity add, String name) {
        view(add, R.id.lin_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_group_name)).setText(name);
        dialog.findViewById(R.id.finish).performClick();
        return dialog;
    }

    /** The list row (a RecyclerView's child) under root that shows the text, null when none does. */
    public static View row(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !(root instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            StringBuilder sb = new StringBuilder();
            collect(child, sb);
            View found = root instanceof RecyclerView ? (sb.indexOf(text) >= 0 ? child : null) : row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
