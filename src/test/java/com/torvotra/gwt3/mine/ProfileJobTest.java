package com.torvotra.gwt3.mine;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J59 and J60: the mine tab's profile, the department switch and editing the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileJobTest {

    private static MainActivity mineTab(String phone, String name) {
        MainActivity main = login(phone, "Abc12345");
        view(main, R.id.ly_fourth).performClick();
        waitFor(() -> visibleTexts(main).contains(name));
        return main;
    }

    @Test
    public void switchedDepartmentIsShownAndKeptForLaterRequests() {
        MainActivity main = mineTab("13800008021", "林四");
        assertEquals("示范区管委会/党政办公室", ((TextView) view(main, R.id.m_function)).getText().toString());
        view(main, R.id.m_tab).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "经济发展局") != null);
        Dialog departments = ShadowDialog.getLatestDialog();
        row(departments.getWindow().getDecorView(), "经济发展局").performClick();

        waitFor(() -> "804".equals(ZSLConnectSP.getInstance().getUserInfo(main).getLoginInfo().getSysUser().getSysOrgUserX().getOrgId()));
        assertEquals("示范区管委会/经济发展局", ((TextView) view(main, R.id.m_function)).getText().toString());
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
}
