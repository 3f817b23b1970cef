/*
 * Drives the mine tab of a logged-in seed user through its profile features: switching department,
 * editing the job title, the FAQ and introduction web pages, downloading and opening the user
 * manual, and the share screen. Each test uses its own seed user through mineTab, which returns
 * only once the tab shows that user's name. The page check and the manual check fetch addresses
 * straight from the server through get and compare those bytes with what the app loaded or saved.
 * The tab's server rows are found by their text, and tapRow taps the m_share child inside the row.
 */
package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J59 and J60: the mine tab's profile, the department switch and editing the profile; J64, J65 and
 * J67: its FAQ and introduction pages, the user manual and sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileJobTest {

    /**
     * Every caller relies on the profile being loaded when this returns, and the user's name on
     * the tab is the sign of that.
     */
    private static MainActivity mineTab(String phone, String name) {
        MainActivity main = login(phone, "Abc12345");
        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains(name));
        return main;
    }

    @Test
    public void switchedDepartmentIsShownAndKeptForLaterRequests() {
        MainActivity main = mineTab("13800008021", "林四");
        // Before the switch, the function line shows the seed user's starting department path.
        assertEquals("示范区管委会/党政办公室", ((TextView) view(main, R.id.m_function)).getText().toString());
        view(main, R.id.m_tab).performClick();
        // The department list comes from the server, so the wait covers both the dialog appearing
        // and the target row being filled in.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "经济发展局") != null);
        Dialog departments = ShadowDialog.getLatestDialog();
        row(departments.getWindow().getDecorView(), "经济发展局").performClick();

        // Waiting on the stored org id, not on the screen, shows that the switch reached local
        // storage. The displayed path and the org-user id are then checked after that point.
        waitFor(() -> "804".equals(ZSLConnectSP.getInstance().getUserInfo(main).getLoginInfo().getSysUser().getSysOrgUserX().getOrgId()));
        assertEquals("示范区管委会/经济发展局", ((TextView) view(main, R.id.m_function)).getText().toString());
        // The org-user id stored with the user changes along with the department, so requests
        // built from stored info carry the new one.
        assertEquals("8522", ZSLConnectSP.getInstance().getUserInfo(main).getLoginInfo().getSysUser().getSysOrgUserX().getId());
    }

    @Test
    public void changedJobIsSavedOnTheServer() {
        MainActivity main = mineTab("13800008031", "林五");
        view(main, R.id.m_itemOnclick).performClick();
        SHPersonDetailsActivity details = next(main, SHPersonDetailsActivity.class);
        view(details, R.id.m_job).performClick();
        SHJobActivity job = next(details, SHJobActivity.class);
        ((EditText) view(job, R.id.m_job_name)).setText("副主任");
        view(job, R.id.right_tv).performClick();
        // The job screen finishing is taken as the sign that saving is done.
        waitFor(job::isFinishing);

        // the app opened again: the profile comes from the server
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(again, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(again).contains("林五"));
        view(again, R.id.m_itemOnclick).performClick();
        SHPersonDetailsActivity reopened = next(again, SHPersonDetailsActivity.class);
        assertEquals("副主任", ((TextView) view(reopened, R.id.m_zhiwei)).getText().toString());
        assertEquals("0571-88008031", ((TextView) view(reopened, R.id.my_tell)).getText().toString());
    }

    /** Taps the mine tab's server row that shows the text. */
    private static void tapRow(MainActivity main, String text) {
        // The row is looked up again after the wait rather than kept from inside the condition.
        waitFor(() -> row(main.getWindow().getDecorView(), text) != null);
        row(main.getWindow().getDecorView(), text).findViewById(R.id.m_share).performClick();
    }

    /**
     * Reads the whole response body at the address; the stream is closed even if reading fails.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** What the page that the screen's web view loads shows for the pId in its address. */
    private static String page(SHRequestActivity screen) throws Exception {
        // The web view is expected as the first child of the screen's R.id.linear container. The
        // pId is everything after "pId=" in its last loaded URL, so pId must be the last
        // parameter. For example, a URL ending in pId=7 gives the id 7 and a search for a section
        // with the id pId-7.
        String url = shadowOf((WebView) ((FrameLayout) view(screen, R.id.linear)).getChildAt(0)).getLastLoadedUrl();
        String pId = url.substring(url.indexOf("pId=") + 4);
        // The same page is fetched again directly, and the inner HTML of the first matching
        // section is returned. The lazy .*? stops at the first closing section tag, and since the
        // pattern has no DOTALL flag, the section's content must sit on one line.
        Matcher section = Pattern.compile("<section id=\"pId-" + pId + "\"[^>]*>(.*?)</section>")
                .matcher(new String(get(url), StandardCharsets.UTF_8));
        // The URL serves as the failure message, so a missing section reports which address was
        // read.
        assertTrue(url, section.find());
        return section.group(1);
    }

    @Test
    public void faqAndIntroductionPagesShowTheRowsOfTheirPId() throws Exception {
        MainActivity main = mineTab("13800008081", "林十");
        tapRow(main, "常见问题");
        SHRequestActivity faq = next(main, SHRequestActivity.class);
        assertTrue(visibleTexts(faq).contains("常见问题"));
        String questions = page(faq);
        // The FAQ section must contain both of these question texts.
        assertTrue(questions, questions.contains("忘记密码怎么办？") && questions.contains("怎样切换部门？"));

        tapRow(main, "平台简介");
        SHRequestActivity introduction = next(main, SHRequestActivity.class);
        assertTrue(visibleTexts(introduction).contains("平台简介"));
        String text = page(introduction);
        // The introduction must not contain the FAQ's question text, so each pId shows only its
        // own rows.
        assertTrue(text, text.contains("公务通移动办公平台") && !text.contains("忘记密码"));
    }

    @Test
    public void userManualIsDownloadedAndOpenedInAnotherApp() throws Exception {
        // Storage permissions are granted before the tap because the manual is saved under
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a PDF viewer on the device
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "ViewerActivity");
        // Registers an activity and a VIEW filter for application/pdf with the shadow package
        // manager, so a view intent for a PDF has a match on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);

        MainActivity main = mineTab("13800008091", "林十一");
        tapRow(main, "使用手册");
        // The manual download is asynchronous, so the test waits for the outgoing view intent
        // rather than a new screen of this app.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The manual is expected at this fixed path under external storage, and the intent's URI
        // must end with the same file name.
        File manual = new File(Environment.getExternalStorageDirectory(), "公务通/附件/使用手册/使用手册.pdf");
        assertTrue(open.getData().getPath().endsWith("/使用手册.pdf"));
        // The saved file must match byte for byte what the server serves at the manual's address.
        assertArrayEquals(get(server().baseUrl() + "/pdf/ANDROID_SYSC.pdf"), Files.readAllBytes(manual.toPath()));
        // Opening the intent's URI through the content resolver checks that the URI really leads
        // to the saved file.
        try (InputStream viewed = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(open.getData())) {
            assertArrayEquals(Files.readAllBytes(manual.toPath()), viewed.readAllBytes()); // what the viewer reads
        }
    }

    @Test
    public void shareScreenShowsAndCopiesTheDownloadAddress() {
        MainActivity main = mineTab("13800008101", "林十二");
        view(main, R.id.m_share).performClick();
        SHShareActivity share = next(main, SHShareActivity.class);
        // The QR image must be set on the share screen.
        assertNotNull(((ImageView) view(share, R.id.m_erweima)).getDrawable());
        assertTrue(visibleTexts(share).contains("https://app.service.example/download/gwt3.apk 复制"));
        // The copy button must put only the address on the clipboard, without the label that
        // follows it in the displayed text.
        view(share, R.id.m_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.service.example/download/gwt3.apk", clipboard.getText().toString());
        // The success message is checked last, after the clipboard content.
        waitFor(() -> visibleTexts(share).contains("复制成功"));
    }
}
