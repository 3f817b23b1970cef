/*
 * Converts LanguageData objects to and from rows of the LANGUAGE_DATA table for greenDAO, which
 * calls these methods when it inserts, updates or loads rows. Property ordinals 0 to 5 match the
 * column order of createTable and the cursor positions read in both readEntity methods. Plus one,
 * they also give the parameter indexes bound in bindValues, so a column change must be made in all
 * of these together. A null id leaves _id unbound so SQLite assigns the row id, which
 * updateKeyAfterInsert then writes back into the entity.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.LanguageData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps LanguageData, the languages entered on the personal information screen, to table
 * LANGUAGE_DATA, keyed by the Long id stored in column _id.
 */
public class LanguageDataDao extends AbstractDao<LanguageData, Long> {

    public static final String TABLENAME = "LANGUAGE_DATA";

    /**
     * Properties of entity LanguageData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only key property; a null id marks an entity not yet inserted, as hasKey reports.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopLeft = new Property(1, String.class, "topLeft", false, "TOP_LEFT");
        /**
         * Declared with primitive boolean, so the column is NOT NULL and holds 0 or 1.
         */
        public final static Property IsShowRight = new Property(2, boolean.class, "isShowRight", false, "IS_SHOW_RIGHT");
        public final static Property Language = new Property(3, String.class, "language", false, "LANGUAGE");
        public final static Property Grade = new Property(4, String.class, "grade", false, "GRADE");
        public final static Property NewID = new Property(5, String.class, "newID", false, "NEW_ID");
    }


    public LanguageDataDao(DaoConfig config) {
        super(config);
    }
    
    public LanguageDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOP_LEFT\" TEXT," + // 1: topLeft
                "\"IS_SHOW_RIGHT\" INTEGER NOT NULL ," + // 2: isShowRight
                "\"LANGUAGE\" TEXT," + // 3: language
                "\"GRADE\" TEXT," + // 4: grade
                "\"NEW_ID\" TEXT);"); // 5: newID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageData entity) {
        // Statements are reused across entities, so clearing first makes every skipped null field
        // bind as NULL instead of the previous entity's value; for example, an entity with grade
        // null leaves parameter 5 NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String topLeft = entity.getTopLeft();
        if (topLeft != null) {
            stmt.bindString(2, topLeft);
        }
        // Always bound: true becomes 1 and false becomes 0, matching the NOT NULL INTEGER column.
        stmt.bindLong(3, entity.getIsShowRight() ? 1L: 0L);
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }
 
        String newID = entity.getNewID();
        if (newID != null) {
            stmt.bindString(6, newID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageData entity) {
        // Same bindings as the DatabaseStatement overload, one for each statement type; the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String topLeft = entity.getTopLeft();
        if (topLeft != null) {
            stmt.bindString(2, topLeft);
        }
        stmt.bindLong(3, entity.getIsShowRight() ? 1L: 0L);
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(4, language);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(5, grade);
        }
 
        String newID = entity.getNewID();
        if (newID != null) {
            stmt.bindString(6, newID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, giving null for a row whose _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LanguageData readEntity(Cursor cursor, int offset) {
        // Builds the entity from six consecutive columns starting at offset; with offset 0, a
        // stored IS_SHOW_RIGHT of 1 reads back as true, and any nonzero value counts as true.
        LanguageData entity = new LanguageData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // topLeft
            cursor.getShort(offset + 2) != 0, // isShowRight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // language
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // grade
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // newID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LanguageData entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column positions as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopLeft(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsShowRight(cursor.getShort(offset + 2) != 0);
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrade(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LanguageData entity, long rowId) {
        // Copies the row id SQLite assigned, so a new entity inserted with id null carries its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LanguageData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LanguageData entity) {
        // True once an id is set, for example by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
