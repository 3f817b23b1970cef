package com.torvotra.gwt3.apply.AIPersonnel;

import static com.torvotra.gwt3.AppTestSupport.login;
import static com.torvotra.gwt3.AppTestSupport.next;
import static com.torvotra.gwt3.AppTestSupport.view;
import static com.torvotra.gwt3.AppTestSupport.visibleTexts;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.openTile;
import static com.torvotra.gwt3.apply.education.EducationTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torvotra.gwt3.R;
import com.torvotra.gwt3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J53-J55: personnel files (个人档案, 员工档案). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PersonnelJobTest {

    @Test
    public void employeeEditsTheBankCardOfTheOwnFileAndSeesItReadBack() {
        MainActivity main = login("13800007511", "Abc12345");
        SHPersonHomeActivity home = openTile(main, "个人档案", SHPersonHomeActivity.class);
        waitFor(() -> visibleTexts(home).contains("秦档案"));
        assertTrue(visibleTexts(home).contains("1990-05-12"));

        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        tapText(record, "银行卡信息");
        SHBankCardInformationActivity bank = next(record, SHBankCardInformationActivity.class);
        EditText number = view(bank, R.id.m_bank_card_zh);
        assertEquals("6222000075110001", number.getText().toString());
        number.setText("6222000075119999");
        view(bank, R.id.m_next).performClick();
        back(bank, record);
        assertTrue(shows(record, "6222000075119999"));
    }

    @Test
    public void headBrowsesTheUnitsEmployeesAndOpensOnesFile() {
        MainActivity main = login("13800007521", "Abc12345");
        SHGroupRecordActivity unit = openTile(main, "员工档案", SHGroupRecordActivity.class);
        tapText(unit, "龚员工");
        SHPersonHomeActivity home = next(unit, SHPersonHomeActivity.class);
        waitFor(() -> visibleTexts(home).contains("专员 - "));
        view(home, R.id.m_person_dangan).performClick();
        SHPersonalRecordActivity record = next(home, SHPersonalRecordActivity.class);
        assertTrue(shows(record, "示范会计事务所"));
        assertTrue(visibleTexts(record).contains("更多"));
    }

    @Test
    public void headAddsAnEmployeeWhoseBirthDateAndSexComeFromTheIdNumber() {
        MainActivity main = login("13800007521", "Abc12345");
        SHGroupRecordActivity unit = openTile(main, "员工档案", SHGroupRecordActivity.class);
        waitFor(() -> visibleTexts(unit).contains("龚员工"));
        view(unit, R.id.right_iv).performClick();
        SHAddPersonActivity add = next(unit, SHAddPersonActivity.class);
        ((EditText) view(add, R.id.m_name)).setText("邵新人");
        ((EditText) view(add, R.id.m_id)).setText("110101199203070024");
        assertEquals("1992-03-07", add.mData.getText().toString());
        assertEquals("女", add.mSex.getText().toString());
        ((EditText) view(add, R.id.m_tell)).setText("13800007541");
        ((EditText) view(add, R.id.m_danren_zhiwu)).setText("科员");

        view(add, R.id.m_bumen).performClick();
        SHSearchGroupNameActivity search = next(add, SHSearchGroupNameActivity.class);
        shadowOf(search).setCurrentFocus(search.mSearchTxt); // the focus that a tap gives
        search.mSearchTxt.setText("人事科");
        search.mSearchTxt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        tapText(search, "人事示范局/人事科");
        back(search, add);
        assertEquals("人事科", add.mBumen.getText().toString());
        view(add, R.id.m_renzhi_data).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        view(add, R.id.m_renshi_zhuangtai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        view(add, R.id.m_next).performClick();
        waitFor(() -> add.mQuitDialog != null && add.mQuitDialog.isShowing());
        add.mQuitDialog.findViewById(R.id.cancle_tip).performClick(); // no more details now
        back(add, unit);
        waitFor(() -> visibleTexts(unit).contains("邵新人"));
    }

    /** Waits until the screen closes and hands its result to the screen that started it. */
    static void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /** Whether the file shows the text once loaded, scrolled down to its last section. */
    static boolean shows(SHPersonalRecordActivity record, String text) {
        RecyclerView rows = record.mPart1;
        waitFor(() -> {
            if (rows.getAdapter() != null) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            return visibleTexts(record).contains(text);
        });
        return true;
    }
}
