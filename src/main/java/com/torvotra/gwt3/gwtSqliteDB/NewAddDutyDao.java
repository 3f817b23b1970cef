/*
 * Converts NewAddDuty objects to and from rows of the NEW_ADD_DUTY table for greenDAO. The
 * bindValues pair writes an entity into an insert or update statement, the readEntity pair and
 * readKey read a cursor row back, and updateKeyAfterInsert stores the id SQLite assigned. The
 * columns are the Long key, four NOT NULL integers and eight optional strings, and Properties,
 * createTable, the parameter indexes and the cursor positions all share their order. Parameter
 * indexes are one higher than the matching cursor position, so itemContent is bound at 13 but read
 * at offset + 12.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.NewAddDuty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps NewAddDuty, the draft of the add-matter screen, to table NEW_ADD_DUTY, keyed by the
 * Long id stored in column _id.
 */
public class NewAddDutyDao extends AbstractDao<NewAddDuty, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; renaming needs all three
     * changed.
     */
    public static final String TABLENAME = "NEW_ADD_DUTY";

    /**
     * Properties of entity NewAddDuty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key property; the four int properties after it are
         * primitives, so their columns can never hold NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Source = new Property(1, int.class, "source", false, "SOURCE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property EmergencyLevel = new Property(3, int.class, "emergencyLevel", false, "EMERGENCY_LEVEL");
        public final static Property SecretDegree = new Property(4, int.class, "secretDegree", false, "SECRET_DEGREE");
        public final static Property UnitName = new Property(5, String.class, "unitName", false, "UNIT_NAME");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property UserPhone = new Property(7, String.class, "userPhone", false, "USER_PHONE");
        public final static Property ItemTitle = new Property(8, String.class, "itemTitle", false, "ITEM_TITLE");
        public final static Property ItemRegion = new Property(9, String.class, "itemRegion", false, "ITEM_REGION");
        public final static Property ItemRegionCode = new Property(10, String.class, "itemRegionCode", false, "ITEM_REGION_CODE");
        public final static Property ItemAddress = new Property(11, String.class, "itemAddress", false, "ITEM_ADDRESS");
        public final static Property ItemContent = new Property(12, String.class, "itemContent", false, "ITEM_CONTENT");
    }


    public NewAddDutyDao(DaoConfig config) {
        super(config);
    }
    
    public NewAddDutyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id INTEGER PRIMARY KEY makes it the SQLite row id, so an insert with _id NULL
        // gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_ADD_DUTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SOURCE\" INTEGER NOT NULL ," + // 1: source
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"EMERGENCY_LEVEL\" INTEGER NOT NULL ," + // 3: emergencyLevel
                "\"SECRET_DEGREE\" INTEGER NOT NULL ," + // 4: secretDegree
                "\"UNIT_NAME\" TEXT," + // 5: unitName
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"USER_PHONE\" TEXT," + // 7: userPhone
                "\"ITEM_TITLE\" TEXT," + // 8: itemTitle
                "\"ITEM_REGION\" TEXT," + // 9: itemRegion
                "\"ITEM_REGION_CODE\" TEXT," + // 10: itemRegionCode
                "\"ITEM_ADDRESS\" TEXT," + // 11: itemAddress
                "\"ITEM_CONTENT\" TEXT);"); // 12: itemContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ADD_DUTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewAddDuty entity) {
        // Clearing matters because optional strings are bound only when non-null; without it, a
        // statement reused for a second entity with itemTitle null would keep the first entity's
        // title at index 9.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four int fields are always bound, widened to long; for example, source 2 binds 2 at
        // index 2, and secretDegree binds at index 5.
        stmt.bindLong(2, entity.getSource());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getEmergencyLevel());
        stmt.bindLong(5, entity.getSecretDegree());
 
        // Indexes 6 to 13 follow the string columns in declaration order, each left NULL when its
        // field is null.
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(6, unitName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(8, userPhone);
        }
 
        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(9, itemTitle);
        }
 
        String itemRegion = entity.getItemRegion();
        if (itemRegion != null) {
            stmt.bindString(10, itemRegion);
        }
 
        String itemRegionCode = entity.getItemRegionCode();
        if (itemRegionCode != null) {
            stmt.bindString(11, itemRegionCode);
        }
 
        String itemAddress = entity.getItemAddress();
        if (itemAddress != null) {
            stmt.bindString(12, itemAddress);
        }
 
        String itemContent = entity.getItemContent();
        if (itemContent != null) {
            stmt.bindString(13, itemContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewAddDuty entity) {
        // Mirrors the DatabaseStatement overload field for field on the platform SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same int bindings at indexes 2 to 5 as in the other overload.
        stmt.bindLong(2, entity.getSource());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getEmergencyLevel());
        stmt.bindLong(5, entity.getSecretDegree());
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(6, unitName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(8, userPhone);
        }
 
        String itemTitle = entity.getItemTitle();
        if (itemTitle != null) {
            stmt.bindString(9, itemTitle);
        }
 
        String itemRegion = entity.getItemRegion();
        if (itemRegion != null) {
            stmt.bindString(10, itemRegion);
        }
 
        String itemRegionCode = entity.getItemRegionCode();
        if (itemRegionCode != null) {
            stmt.bindString(11, itemRegionCode);
        }
 
        String itemAddress = entity.getItemAddress();
        if (itemAddress != null) {
            stmt.bindString(12, itemAddress);
        }
 
        String itemContent = entity.getItemContent();
        if (itemContent != null) {
            stmt.bindString(13, itemContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key column at offset, or null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewAddDuty readEntity(Cursor cursor, int offset) {
        // Reads thirteen consecutive columns from offset. The int columns are read without a null
        // check because createTable declares them NOT NULL, and each string column becomes null
        // when its cell is NULL.
        NewAddDuty entity = new NewAddDuty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // source
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // emergencyLevel
            cursor.getInt(offset + 4), // secretDegree
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unitName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemRegion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // itemRegionCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // itemAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // itemContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewAddDuty entity, int offset) {
        // Overwrites every field of an existing instance, including the id, from the same
        // positions the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // With offset 0, a SOURCE cell holding 3 sets source to 3; the column read equals offset
        // plus the property ordinal.
        entity.setSource(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setEmergencyLevel(cursor.getInt(offset + 3));
        entity.setSecretDegree(cursor.getInt(offset + 4));
        entity.setUnitName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemRegionCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItemAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewAddDuty entity, long rowId) {
        // Writes the row id returned by the insert back into the entity, so later updates and
        // deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewAddDuty entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewAddDuty entity) {
        // False only for an entity whose id is still null, such as one never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that NewAddDuty instances have setters that the
        // three-argument readEntity can fill.
        return true;
    }
    
}
