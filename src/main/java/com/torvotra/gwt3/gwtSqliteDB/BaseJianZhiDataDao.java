/*
 * Maps BaseJianZhiData objects to rows of the BASE_JIAN_ZHI_DATA SQLite table through greenDAO.
 * Each Properties ordinal matches three things: the column position in createTable, the bind index
 * minus one in bindValues, and the cursor offset in readEntity. All three must change together
 * when a column is added or moved. greenDAO calls bindValues on insert and update, readEntity and
 * readKey when loading, and updateKeyAfterInsert to copy the new row id back into the entity.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.BaseJianZhiData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BaseJianZhiDataDao extends AbstractDao<BaseJianZhiData, Long> {

    public static final String TABLENAME = "BASE_JIAN_ZHI_DATA";

    /**
     * Properties of entity BaseJianZhiData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; its column "_id" is the table's INTEGER PRIMARY
         * KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopLeft = new Property(1, String.class, "topLeft", false, "TOP_LEFT");
        public final static Property IsShowRight = new Property(2, boolean.class, "isShowRight", false, "IS_SHOW_RIGHT");
        public final static Property ConcurrentDate = new Property(3, String.class, "concurrentDate", false, "CONCURRENT_DATE");
        public final static Property DeptId = new Property(4, String.class, "deptId", false, "DEPT_ID");
        public final static Property Duty = new Property(5, String.class, "duty", false, "DUTY");
        public final static Property NewID = new Property(6, int.class, "newID", false, "NEW_ID");
        public final static Property DeptName = new Property(7, String.class, "deptName", false, "DEPT_NAME");
    }


    public BaseJianZhiDataDao(DaoConfig config) {
        super(config);
    }
    
    public BaseJianZhiDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists; when
        // it is false, an existing table makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_JIAN_ZHI_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOP_LEFT\" TEXT," + // 1: topLeft
                "\"IS_SHOW_RIGHT\" INTEGER NOT NULL ," + // 2: isShowRight
                "\"CONCURRENT_DATE\" TEXT," + // 3: concurrentDate
                "\"DEPT_ID\" TEXT," + // 4: deptId
                "\"DUTY\" TEXT," + // 5: duty
                "\"NEW_ID\" INTEGER NOT NULL ," + // 6: newID
                "\"DEPT_NAME\" TEXT);"); // 7: deptName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_JIAN_ZHI_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseJianZhiData entity) {
        // A null field below is skipped rather than bound. Clearing first is what makes such a
        // column NULL; otherwise it could keep a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite gives the INTEGER PRIMARY KEY column a new rowid, and
        // updateKeyAfterInsert then writes that id back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String topLeft = entity.getTopLeft();
        if (topLeft != null) {
            stmt.bindString(2, topLeft);
        }
        // The boolean is stored as 1 or 0 in a NOT NULL column, and readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(3, entity.getIsShowRight() ? 1L: 0L);
 
        String concurrentDate = entity.getConcurrentDate();
        if (concurrentDate != null) {
            stmt.bindString(4, concurrentDate);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(5, deptId);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(6, duty);
        }
        // newID is a primitive int, so it is always bound, and its column is NOT NULL.
        stmt.bindLong(7, entity.getNewID());
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(8, deptName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseJianZhiData entity) {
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
 
        String concurrentDate = entity.getConcurrentDate();
        if (concurrentDate != null) {
            stmt.bindString(4, concurrentDate);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(5, deptId);
        }
 
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(6, duty);
        }
        stmt.bindLong(7, entity.getNewID());
 
        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(8, deptName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same reader works when
        // these columns follow others; with offset 3, the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaseJianZhiData readEntity(Cursor cursor, int offset) {
        // Column order follows the Properties ordinals. With offset 0, a value of 1 in column 2
        // gives isShowRight true, and column 6 gives newID. Nullable text columns come back as
        // null, not as empty strings.
        BaseJianZhiData entity = new BaseJianZhiData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // topLeft
            cursor.getShort(offset + 2) != 0, // isShowRight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // concurrentDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deptId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duty
            cursor.getInt(offset + 6), // newID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // deptName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseJianZhiData entity, int offset) {
        // Fills an existing entity from the same columns and offsets that the reader above passes
        // to the constructor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopLeft(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsShowRight(cursor.getShort(offset + 2) != 0);
        entity.setConcurrentDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeptId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNewID(cursor.getInt(offset + 6));
        entity.setDeptName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BaseJianZhiData entity, long rowId) {
        // rowId is the value SQLite assigned on insert; storing it as the id lets later updates
        // and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BaseJianZhiData entity) {
        // Returns null for a null entity, whereas hasKey below dereferences its entity and throws
        // on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseJianZhiData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this table as updatable by key.
        return true;
    }
    
}
