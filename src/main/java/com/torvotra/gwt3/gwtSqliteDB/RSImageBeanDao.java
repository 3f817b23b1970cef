/*
 * Persists RSImageBean rows in the RSIMAGE_BEAN table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, the two bindValues methods fill an insert or update statement
 * from an entity, and readKey and the two readEntity methods turn a cursor row back into one. All
 * of them share the column order fixed in Properties, ordinals 0 to 5: a bind index is the ordinal
 * plus one, and a cursor read is offset plus the ordinal. After an insert the new row id is
 * written back into the entity, so a bean saved without an id comes back with one.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvotra.gwt3.networkService.module.RSImageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RSImageBean, the certificate images of an employee record, to table RSIMAGE_BEAN, keyed
 * by the Long id stored in column _id.
 */
public class RSImageBeanDao extends AbstractDao<RSImageBean, Long> {

    public static final String TABLENAME = "RSIMAGE_BEAN";

    /**
     * Properties of entity RSImageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag. Each property's ordinal must match its column
         * position in createTable, its bind index minus one, and its cursor position in
         * readEntity; reordering one without the others misreads every row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AttachId = new Property(1, String.class, "attachId", false, "ATTACH_ID");
        public final static Property CertType = new Property(2, String.class, "certType", false, "CERT_TYPE");
        public final static Property CertTypeStr = new Property(3, String.class, "certTypeStr", false, "CERT_TYPE_STR");
        public final static Property CertTypeId = new Property(4, String.class, "certTypeId", false, "CERT_TYPE_ID");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
    }


    public RSImageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RSImageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid itself: an insert that
        // leaves it unbound gets a new key from SQLite, which updateKeyAfterInsert then copies
        // into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"RSIMAGE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATTACH_ID\" TEXT," + // 1: attachId
                "\"CERT_TYPE\" TEXT," + // 2: certType
                "\"CERT_TYPE_STR\" TEXT," + // 3: certTypeStr
                "\"CERT_TYPE_ID\" TEXT," + // 4: certTypeId
                "\"FILE_URL\" TEXT);"); // 5: fileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RSIMAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RSImageBean entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without this clear a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL to _id and SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String attachId = entity.getAttachId();
        if (attachId != null) {
            stmt.bindString(2, attachId);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(3, certType);
        }
 
        String certTypeStr = entity.getCertTypeStr();
        if (certTypeStr != null) {
            stmt.bindString(4, certTypeStr);
        }
 
        String certTypeId = entity.getCertTypeId();
        if (certTypeId != null) {
            stmt.bindString(5, certTypeId);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RSImageBean entity) {
        // Same bindings as the DatabaseStatement variant, for the platform statement type; indexes
        // 1 to 6 must stay in step with that method and with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String attachId = entity.getAttachId();
        if (attachId != null) {
            stmt.bindString(2, attachId);
        }
 
        String certType = entity.getCertType();
        if (certType != null) {
            stmt.bindString(3, certType);
        }
 
        String certTypeStr = entity.getCertTypeStr();
        if (certTypeStr != null) {
            stmt.bindString(4, certTypeStr);
        }
 
        String certTypeId = entity.getCertTypeId();
        if (certTypeId != null) {
            stmt.bindString(5, certTypeId);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; it is nonzero when they
        // follow another table's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RSImageBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong on a NULL column returns 0 and
        // would turn a missing id into key 0.
        RSImageBean entity = new RSImageBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attachId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // certType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // certTypeStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // certTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // fileUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RSImageBean entity, int offset) {
        // Refills an existing entity in place, overwriting every field, including setting a field
        // to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttachId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCertType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCertTypeStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCertTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RSImageBean entity, long rowId) {
        // rowId is SQLite's rowid, which equals _id because of the INTEGER PRIMARY KEY alias;
        // storing it lets a later update or delete of the same bean find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RSImageBean entity) {
        // A null entity gives a null key rather than an exception; hasKey, by contrast, calls
        // getId on its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RSImageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means entities of this type may be updated through this DAO, not only inserted and
        // deleted.
        return true;
    }
    
}
