/*
 * Writes draft and record entities through the application's DaoSession, clears the session's
 * cache, and reads them back from the database. It checks the values that unset fields come back
 * with, that update changes the existing row rather than adding one, that insertOrReplace with the
 * same entity replaces its row, and that delete removes one row and keeps the other. Each test
 * repeats the pattern insert, then clear, then load.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.torvotra.gwt3.main.SHGWTApplication;
import com.torvotra.gwt3.networkService.module.LanguageData;
import com.torvotra.gwt3.networkService.module.NewAddDuty;
import com.torvotra.gwt3.networkService.module.NewAddPerson;
import com.torvotra.gwt3.networkService.module.RSImageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the add-person, add-matter and personnel-record screens keep in the app's database, written
 * and read back as those screens do it. session.clear() drops the session's cache, so each read
 * after it comes from the database, as after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftDaoTest {
    private DaoSession session;

    @Before
    public void openTheAppDatabase() {
        // The session comes from the application, so these DAOs use the same database as the app's
        // screens.
        session = ((SHGWTApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    @Test
    public void matterDraftKeepsUnsetDictionaryCodesAndIsUpdatedInPlace() {
        NewAddDutyDao dao = session.getNewAddDutyDao();
        NewAddDuty draft = new NewAddDuty();
        draft.setType(0);
        draft.setItemTitle("路灯损坏");
        draft.setItemRegion("浙江省/杭州市/西湖区");
        draft.setItemRegionCode("330106");
        dao.insert(draft);
        // Without clear, loadAll could return the cached object that was just inserted, and the
        // checks would only test memory.
        session.clear();

        NewAddDuty stored = dao.loadAll().get(0);
        // Source, emergency level and secret degree were never set, yet they read back as -1,
        // while type, which was set to 0, stays 0.
        assertEquals(-1, stored.getSource());
        assertEquals(0, stored.getType());
        assertEquals(-1, stored.getEmergencyLevel());
        assertEquals(-1, stored.getSecretDegree());
        assertEquals("浙江省/杭州市/西湖区", stored.getItemRegion());
        assertEquals("330106", stored.getItemRegionCode());
        assertNull(stored.getItemContent());

        stored.setSecretDegree(2);
        stored.setItemContent("西溪路口");
        // stored carries the key loaded from its row, so update rewrites that row; the size check
        // of 1 below proves that no second row appeared.
        dao.update(stored);
        session.clear();
        List<NewAddDuty> all = dao.loadAll();
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).getSecretDegree());
        assertEquals(-1, all.get(0).getSource());
        assertEquals("西溪路口", all.get(0).getItemContent());
    }

    @Test
    public void personDraftComesBackWithItsChoices() {
        NewAddPersonDao dao = session.getNewAddPersonDao();
        NewAddPerson draft = new NewAddPerson();
        draft.setName("王小明");
        draft.setIdCard("11010519491231002X");
        draft.setBirth("1949-12-31");
        draft.setSex(2);
        draft.setMailDept(4000000012L);
        draft.setMailDeptName("信息中心");
        dao.insert(draft);
        session.clear();

        NewAddPerson stored = dao.loadAll().get(0);
        assertEquals("王小明", stored.getName());
        assertEquals("11010519491231002X", stored.getIdCard());
        assertEquals("1949-12-31", stored.getBirth());
        assertEquals(2, stored.getSex());
        assertEquals(4000000012L, stored.getMailDept());
        assertEquals("信息中心", stored.getMailDeptName());
        // Unlike the matter's unset codes, an unset personnel status reads back as 0.
        assertEquals(0, stored.getHrStatus());

        stored.setHrStatus(3);
        stored.setHrStatusValue("在职");
        dao.update(stored);
        session.clear();
        List<NewAddPerson> all = dao.loadAll();
        assertEquals(1, all.size());
        assertEquals(3, all.get(0).getHrStatus());
        assertEquals("在职", all.get(0).getHrStatusValue());
    }

    @Test
    public void certificateImagesAreFoundByTypeAndTheirAttachIdsByRawSql() {
        final RSImageBeanDao dao = session.getRSImageBeanDao();
        final List<RSImageBean> images = Arrays.asList(
                new RSImageBean(null, "a1", "sfz", "身份证", "c1", "files/a1.png"),
                new RSImageBean(null, "a2", "sfz", "身份证", "c1", "files/a2.png"),
                new RSImageBean(null, "a3", "xlz", "学历证", "c2", "files/a3.png"));
        // All three inserts run in one transaction.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                for (RSImageBean b : images) {
                    dao.insertOrReplace(b);
                }
            }
        });
        // saving the same image again replaces its row
        dao.insertOrReplace(images.get(0));
        session.clear();

        // Both identity-card images match, and the first one returned is a1's.
        List<RSImageBean> ids = dao.queryBuilder().where(RSImageBeanDao.Properties.CertTypeStr.eq("身份证")).list();
        assertEquals(2, ids.size());
        assertEquals("files/a1.png", ids.get(0).getFileUrl());
        // unique() expects exactly one matching row; the single education certificate is that row.
        assertEquals("学历证", dao.queryBuilder().where(RSImageBeanDao.Properties.CertType.eq("xlz")).unique().getCertTypeStr());

        List<String> attachIds = new ArrayList<>();
        // Reads the column straight from the table, bypassing the DAO, so the list shows every
        // stored row. Exactly a1, a2 and a3 means the repeated save of a1 left no fourth row.
        Cursor c = dao.getDatabase().rawQuery("SELECT ATTACH_ID FROM RSIMAGE_BEAN", null);
        try {
            while (c.moveToNext()) {
                attachIds.add(c.getString(0));
            }
        } finally {
            // Closing the cursor in finally releases it even when a read throws.
            c.close();
        }
        assertEquals(Arrays.asList("a1", "a2", "a3"), attachIds);
    }

    @Test
    public void languageRowsKeepTheirEditsAndDeletes() {
        LanguageDataDao dao = session.getLanguageDataDao();
        LanguageData fromServer = new LanguageData();
        fromServer.setNewID("88");
        fromServer.setTopLeft("外语信息(1)");
        fromServer.setGrade("CET6");
        dao.insert(fromServer);
        LanguageData added = new LanguageData();
        added.setTopLeft("外语信息(2)");
        added.setIsShowRight(false);
        dao.insert(added);
        added.setGrade("N2");
        // insert gave added its key, so this update changes its row and does not insert a new one.
        dao.update(added);
        session.clear();

        List<LanguageData> rows = dao.loadAll();
        assertEquals(2, rows.size());
        // The server row never had isShowRight set and reads back true; the locally added row
        // keeps the false it was given and has no newID.
        assertTrue(rows.get(0).getIsShowRight());
        assertEquals("88", rows.get(0).getNewID());
        assertEquals("CET6", rows.get(0).getGrade());
        assertFalse(rows.get(1).getIsShowRight());
        assertEquals("N2", rows.get(1).getGrade());
        assertNull(rows.get(1).getNewID());

        dao.delete(rows.get(0));
        session.clear();
        rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals("外语信息(2)", rows.get(0).getTopLeft());
    }
}
