/*
 * Converts NewAddPerson objects to and from rows of the NEW_ADD_PERSON table for greenDAO.
 * bindValues fills insert and update statements, readKey and the readEntity pair rebuild objects
 * from a cursor, and updateKeyAfterInsert stores the id SQLite assigned. Besides the Long key
 * there are three NOT NULL numeric columns (SEX and HR_STATUS as int, MAIL_DEPT as long) and eight
 * optional text columns, with birth and entryDate kept as plain strings. Properties, createTable,
 * the bind indexes and the cursor positions share one column order that must stay in step.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.NewAddPerson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps NewAddPerson, the draft of the add-person screen, to table NEW_ADD_PERSON, keyed by the
 * Long id stored in column _id.
 */
public class NewAddPersonDao extends AbstractDao<NewAddPerson, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NEW_ADD_PERSON";

    /**
     * Properties of entity NewAddPerson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IdCard = new Property(2, String.class, "idCard", false, "ID_CARD");
        public final static Property Birth = new Property(3, String.class, "birth", false, "BIRTH");
        /**
         * Primitive int, so the SEX column is declared NOT NULL and always bound.
         */
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        /**
         * The one long property; its values go through bindLong and getLong without narrowing,
         * unlike the int columns read with getInt.
         */
        public final static Property MailDept = new Property(6, long.class, "mailDept", false, "MAIL_DEPT");
        public final static Property MailDeptName = new Property(7, String.class, "mailDeptName", false, "MAIL_DEPT_NAME");
        public final static Property MaiDuty = new Property(8, String.class, "maiDuty", false, "MAI_DUTY");
        public final static Property EntryDate = new Property(9, String.class, "entryDate", false, "ENTRY_DATE");
        public final static Property HrStatus = new Property(10, int.class, "hrStatus", false, "HR_STATUS");
        public final static Property HrStatusValue = new Property(11, String.class, "hrStatusValue", false, "HR_STATUS_VALUE");
    }


    public NewAddPersonDao(DaoConfig config) {
        super(config);
    }
    
    public NewAddPersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEX, MAIL_DEPT and HR_STATUS are NOT NULL, matching the primitive fields; every other
        // column except the key accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_ADD_PERSON\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ID_CARD\" TEXT," + // 2: idCard
                "\"BIRTH\" TEXT," + // 3: birth
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"PHONE\" TEXT," + // 5: phone
                "\"MAIL_DEPT\" INTEGER NOT NULL ," + // 6: mailDept
                "\"MAIL_DEPT_NAME\" TEXT," + // 7: mailDeptName
                "\"MAI_DUTY\" TEXT," + // 8: maiDuty
                "\"ENTRY_DATE\" TEXT," + // 9: entryDate
                "\"HR_STATUS\" INTEGER NOT NULL ," + // 10: hrStatus
                "\"HR_STATUS_VALUE\" TEXT);"); // 11: hrStatusValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ADD_PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewAddPerson entity) {
        // Clearing first means each null optional string is bound as NULL rather than keeping a
        // value from the entity bound before; for example, a person with no phone leaves index 6
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(3, idCard);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(4, birth);
        }
        // Sex is bound at index 5 whatever its value, since its column cannot be NULL.
        stmt.bindLong(5, entity.getSex());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        // mailDept goes in at index 7 as a long; for example, 1024 binds as 1024 unchanged.
        stmt.bindLong(7, entity.getMailDept());
 
        String mailDeptName = entity.getMailDeptName();
        if (mailDeptName != null) {
            stmt.bindString(8, mailDeptName);
        }
 
        String maiDuty = entity.getMaiDuty();
        if (maiDuty != null) {
            stmt.bindString(9, maiDuty);
        }
 
        String entryDate = entity.getEntryDate();
        if (entryDate != null) {
            stmt.bindString(10, entryDate);
        }
        // hrStatus is bound at index 11; hrStatusValue follows at 12 only when non-null.
        stmt.bindLong(11, entity.getHrStatus());
 
        String hrStatusValue = entity.getHrStatusValue();
        if (hrStatusValue != null) {
            stmt.bindString(12, hrStatusValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewAddPerson entity) {
        // Same binding sequence for the platform SQLiteStatement; keep both overloads identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(3, idCard);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(4, birth);
        }
        stmt.bindLong(5, entity.getSex());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
        stmt.bindLong(7, entity.getMailDept());
 
        String mailDeptName = entity.getMailDeptName();
        if (mailDeptName != null) {
            stmt.bindString(8, mailDeptName);
        }
 
        String maiDuty = entity.getMaiDuty();
        if (maiDuty != null) {
            stmt.bindString(9, maiDuty);
        }
 
        String entryDate = entity.getEntryDate();
        if (entryDate != null) {
            stmt.bindString(10, entryDate);
        }
        stmt.bindLong(11, entity.getHrStatus());
 
        String hrStatusValue = entity.getHrStatusValue();
        if (hrStatusValue != null) {
            stmt.bindString(12, hrStatusValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key at column offset, null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewAddPerson readEntity(Cursor cursor, int offset) {
        // Reads twelve columns from offset in declaration order. With offset 0, mailDept comes
        // from column 6 and hrStatus from column 10, both read without a null check because their
        // columns are NOT NULL.
        NewAddPerson entity = new NewAddPerson(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idCard
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // birth
            cursor.getInt(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.getLong(offset + 6), // mailDept
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mailDeptName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // maiDuty
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // entryDate
            cursor.getInt(offset + 10), // hrStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // hrStatusValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewAddPerson entity, int offset) {
        // Refills an existing instance from the same positions, overwriting the id too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCard(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getInt on SEX at offset + 4 pairs with bindLong at index 5: the index is one higher when
        // binding than when reading.
        entity.setSex(cursor.getInt(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMailDept(cursor.getLong(offset + 6));
        entity.setMailDeptName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaiDuty(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEntryDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // HR_STATUS read at offset + 10 pairs with bind index 11.
        entity.setHrStatus(cursor.getInt(offset + 10));
        entity.setHrStatusValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewAddPerson entity, long rowId) {
        // Writes the insert's row id into the entity, so hasKey turns true and later updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewAddPerson entity) {
        // Returns null instead of failing for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewAddPerson entity) {
        // True when an id is present, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, declaring that NewAddPerson instances can be changed in place, as the
        // three-argument readEntity does.
        return true;
    }
    
}
