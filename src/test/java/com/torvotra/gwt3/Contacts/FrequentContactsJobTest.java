/*
 * Adds a colleague to a new frequent-contacts group and finds them in it. On the way it checks
 * that a duplicate group name is refused and that an empty group lists nobody. The steps follow a
 * user: directory, the colleague's details, the add-to-group screen, then the contacts tab's
 * frequent contacts screen. Each step waits on the screen's own state: a row appearing, the screen
 * finishing or a new dialog.
 */
package com.torvotra.gwt3.Contacts;

import static com.torvotra.gwt3.AppTestSupport.createGroup;
import static com.torvotra.gwt3.AppTestSupport.directory;
import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.owner;
import static com.torvotra.gwt3.AppTestSupport.returnTo;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.tap;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.torvotra.gwt3.Contacts.activity.SHContactFrequentPersonActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactPersonDetailActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactPersonUnderDepartmentActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactsAddActivity;
import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J58: keep a colleague in a frequent contacts group and find them there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FrequentContactsJobTest {

    /**
     * This collects a dialog's texts, including views that are not visible and texts that are
     * empty.
     */
    private static String texts(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append(' ');
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }

    @Test
    public void colleagueAddedToANewGroupIsListedInIt() {
        MainActivity main = login("13800008013", "Abc12345");
        // This people screen drills down in place: the taps that follow open the sub-levels and
        // the colleague's row without starting another screen, until the details open.
        SHContactPersonUnderDepartmentActivity top = directory(main, "默认", "示范区管委会");
        tap(top, "党政办公室");
        tap(top, "信息科");
        tap(top, "林二");
        SHContactPersonDetailActivity detail = next(top, SHContactPersonDetailActivity.class);
        view(detail, R.id.right_tv).performClick();
        SHContactsAddActivity add = next(detail, SHContactsAddActivity.class);

        // After each group is created, the test waits for its row before going on, so the next
        // dialog is not opened over a pending request.
        createGroup(add, "信息化联络");
        waitFor(() -> row(add.getWindow().getDecorView(), "信息化联络") != null);
        // The second request with the same name is refused, and the refusal shows as text inside
        // the name dialog, which then has to be cancelled.
        Dialog dialog = createGroup(add, "信息化联络");
        waitFor(() -> texts(dialog).contains("该分组已存在"));
        dialog.findViewById(R.id.cancle).performClick();
        createGroup(add, "备用联络"); // a group left empty
        waitFor(() -> row(add.getWindow().getDecorView(), "备用联络") != null);
        // Tapping a group row adds the colleague to it, and the add screen then finishes itself.
        tap(add, "信息化联络");
        waitFor(add::isFinishing);

        view(main, R.id.ly_third).performClick();
        view(main, R.id.contact).performClick();
        SHContactFrequentPersonActivity frequent = next(main, SHContactFrequentPersonActivity.class);
        tap(frequent, "信息化联络");
        waitFor(() -> row(frequent.getWindow().getDecorView(), "林二") != null);
        assertTrue(visibleTexts(frequent).contains("林二"));
        // 林二's details and back: the next request's loading dialog is this screen's again
        tap(frequent, "林二");
        // Going back with returnTo pauses and resumes the frequent screen. The dialog recorded
        // next marks the last one shown, so the wait below can see a new one.
        returnTo(next(frequent, SHContactPersonDetailActivity.class), frequent);
        Dialog shown = ShadowDialog.getLatestDialog();
        // back to the groups, then the empty group: 林二 is no longer listed
        view(frequent, R.id.back_lin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != shown);
        assertSame(frequent, owner(ShadowDialog.getLatestDialog()));
        tap(frequent, "备用联络");
        // The member list must be shown again and must no longer hold the colleague from the first
        // group.
        waitFor(() -> view(frequent, R.id.recyclerview_v2).isShown() && row(frequent.getWindow().getDecorView(), "林二") == null);
    }
}
