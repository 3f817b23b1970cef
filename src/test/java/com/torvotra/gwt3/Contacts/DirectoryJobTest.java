/*
 * Logs in as one user and walks the contacts tab down to a department's people screen, then checks
 * what that screen and a colleague's detail screen show. Each check first waits until the server's
 * answer has arrived on screen. The phone-sized test checks that every person in a department gets
 * a row of its own.
 */
package com.torvotra.gwt3.Contacts;

import static com.torvotra.gwt3.AppTestSupport.directory;
import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.row;
import static com.torvotra.gwt3.AppTestSupport.tap;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvotra.gwt3.Contacts.activity.SHContactPersonDetailActivity;
import com.torvotra.gwt3.Contacts.activity.SHContactPersonUnderDepartmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J57: find a colleague in the organisation directory and see the details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DirectoryJobTest {

    @Test
    public void colleagueIsFoundThroughDomainGroupAndDepartment() {
        SHContactPersonUnderDepartmentActivity people = directory(login("13800008011", "Abc12345"), "区直部门", "党政办公室");
        // The people screen fills in after its request answers, so this waits for one of its
        // entries before tapping.
        waitFor(() -> visibleTexts(people).contains("信息科"));
        tap(people, "林三");
        SHContactPersonDetailActivity detail = next(people, SHContactPersonDetailActivity.class);
        // The number appears only once the detail request has answered, so the texts checked next
        // are complete.
        waitFor(() -> visibleTexts(detail).contains("13800008013"));
        String shown = visibleTexts(detail);
        // The whole shown text is the failure message, so a failed check prints what was on
        // screen.
        assertTrue(shown, shown.contains("林三") && shown.contains("示范区管委会/党政办公室") && shown.contains("文书")
                && shown.contains("0571-88008013"));
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void aDepartmentListsAllItsPeopleOnAPhoneScreen() {
        // This test uses a shorter screen than the class default.
        SHContactPersonUnderDepartmentActivity people = directory(login("13800008071", "Abc12345"), "区直部门", "经济发展局");
        View page = people.getWindow().getDecorView();
        // row() finds only rows that the RecyclerView has laid out, so every name must have its
        // own laid-out row on a 900 dp screen. The rest are checked at once because they come with
        // the same answer as the first.
        waitFor(() -> row(page, "林四") != null);
        for (String name : new String[]{"林五", "林六", "林七", "林八", "林九"}) {
            assertNotNull(name, row(page, name));
        }
    }
}
