/*
 * Runs the forced-update flow end to end against the test server. The test turns on the forced
 * flag, grants storage access and registers an activity that accepts APK views, then logs in. It
 * waits for the update dialog, presses its OK button, and catches the install-permission screen
 * that the app starts. It compares the downloaded file byte for byte with the server's file,
 * grants install permission, returns OK and checks the install intent that follows. The @After
 * method turns the flag off again.
 */
package com.torvotra.gwt3.main;

import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.util.AndroidOPermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** J07: a forced new version is offered on the message tab, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    @After
    public void unforce() {
        // JUnit runs this even when the test fails, so the forced flag is always reset to N
        // afterwards.
        server().setForcedUpdate("N");
    }

    @Test
    public void forcedUpdateIsDownloadedAndInstalled() throws Exception {
        server().setForcedUpdate("Y");
        // Granted up front so the download to external storage needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system's package installer
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        // Without an activity that takes ACTION_VIEW for the APK MIME type, the install intent
        // would not resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addDataType("application/vnd.android.package-archive");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, apks);

        MainActivity main = MessageOverviewJobTest.logIn("13800000001");

        // The update dialog appears some time after login, so the test polls until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.1", ((TextView) update.findViewById(R.id.update_version)).getText().toString());
        update.findViewById(R.id.update_ok).performClick();

        // Android O and later: first the permission to install unknown apps, which the user grants
        Intent ask = next(main, AndroidOPermissionActivity.class).getIntent();
        // The app's expected file path: its folder on external storage, then the app name with the
        // version 1.1 and .apk appended.
        File apk = new File(Environment.getExternalStorageDirectory(), "公务通/" + main.getString(R.string.app_name) + "1.1.apk");
        byte[] served;
        // The server's own copy of the file, read directly, serves as the reference for the byte
        // comparison.
        try (InputStream in = new URL(server().baseUrl() + "/download/gwt3-2.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertFalse(update.findViewById(R.id.update_ok).isShown()); // the download started: its progress shows, not the buttons

        // Installs are allowed first, so that when the permission screen returns OK, the app goes
        // on to start the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI path maps the external storage root to "/external".
        assertEquals("/external/公务通/" + apk.getName(), install.getData().getPath());
    }
}
