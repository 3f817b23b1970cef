/*
 * Simulates scanning a PC login's QR code from the message tab. The scan helper renders the
 * server's login id as a QR code in a PNG file and catches the scanner launch. It then starts the
 * capture activity with that image path and hands the capture activity's result back to the main
 * activity, which opens the confirmation screen. The test confirms one PC login and cancels
 * another, checking the server's state after each step. Native graphics mode makes the bitmap
 * drawing and the PNG compression real.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.open;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;
import com.torvotra.gwt3.main.SHZXingCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J21: the message tab's scanner reads a PC login's QR code; the user confirms one login and cancels another. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPcLoginJobTest {

    /** Scans the QR code of the PC login from the message tab and opens the confirmation screen. */
    private static SHScanActivity scan(MainActivity main, String uuid) throws Exception {
        // Encodes the id into a 300 by 300 matrix and copies it pixel by pixel into a bitmap of
        // the same size, black where a module is set and white elsewhere.
        BitMatrix code = new QRCodeWriter().encode(uuid, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A temp file, deleted when the JVM exits, receives the PNG at quality 100.
        File file = File.createTempFile("pclogin", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view(main, R.id.scan).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next scan sees only its
        // own launch. The component check makes sure the intent that was caught is the scanner's.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SHZXingCaptureActivity.class.getName(), started.getComponent().getClassName());
        // The capture activity is started by hand from a copy of the caught intent, with the image
        // path extra added so that it reads the file.
        SHZXingCaptureActivity scanner = open(SHZXingCaptureActivity.class,
                new Intent(started).putExtra(SHZXingCaptureActivity.EXTRA_IMAGE_PATH, file.getPath()));
        waitFor(scanner::isFinishing);
        // The scanner's result code and intent are handed to main through receiveResult, and that
        // is what moves main on to the confirmation screen.
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return next(main, SHScanActivity.class);
    }

    @Test
    public void scannedPcLoginIsConfirmedOrCancelled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = login("13800008071", "Abc12345");

        String confirmed = server().newPcLogin();
        SHScanActivity confirm = scan(main, confirmed);
        // Scanning alone moves the server's state for this login to the scanned value, before any
        // button is tapped.
        assertEquals("scanned:8071", server().pcLoginState(confirmed));
        view(confirm, R.id.m_ok).performClick();
        // Confirming sets the sure state and closes the confirmation screen.
        waitFor(() -> ("sure:8071").equals(server().pcLoginState(confirmed)) && confirm.isFinishing());

        // leaving by the title's back button asks first, and 确定 cancels the PC login
        String cancelled = server().newPcLogin();
        SHScanActivity cancel = scan(main, cancelled);
        // The second login is left with the title's back control, which must ask for confirmation
        // in a dialog before anything is sent.
        view(cancel, R.id.back_lin).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要放弃登录吗？", ((TextView) ask.findViewById(R.id.edit_add_group_name)).getText().toString());
        ask.findViewById(R.id.finish_tip).performClick();
        // Confirming the dialog cancels the login on the server and closes the screen.
        waitFor(() -> "cancel".equals(server().pcLoginState(cancelled)) && cancel.isFinishing());
    }
}
