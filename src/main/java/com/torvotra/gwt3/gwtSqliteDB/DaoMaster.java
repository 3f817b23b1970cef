/*
 * Ties six table DAOs to one SQLite schema at version 1. The constructor registers each DAO class,
 * newSession hands their configurations to a DaoSession, and the helper classes create or recreate
 * the tables when the database is opened. createAllTables and dropAllTables touch the six tables
 * in the same order the constructor registers them, so a new DAO must be added in all three
 * places.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates the tables of a new database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to OpenHelper; raising it makes an opened database with
     * an older version go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BaseJianZhiDataDao.createTable(db, ifNotExists);
        DictListDao.createTable(db, ifNotExists);
        LanguageDataDao.createTable(db, ifNotExists);
        NewAddDutyDao.createTable(db, ifNotExists);
        NewAddPersonDao.createTable(db, ifNotExists);
        RSImageBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BaseJianZhiDataDao.dropTable(db, ifExists);
        DictListDao.dropTable(db, ifExists);
        LanguageDataDao.dropTable(db, ifExists);
        NewAddDutyDao.dropTable(db, ifExists);
        NewAddPersonDao.dropTable(db, ifExists);
        RSImageBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BaseJianZhiDataDao.class);
        registerDaoClass(DictListDao.class);
        registerDaoClass(LanguageDataDao.class);
        registerDaoClass(NewAddDutyDao.class);
        registerDaoClass(NewAddPersonDao.class);
        registerDaoClass(RSImageBeanDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope makes one session hand back the same object for the same key
        // while that object is cached.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false, so each CREATE TABLE runs without IF NOT EXISTS and fails if a table
            // of that name is already there.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS lets the drop succeed for a table the old database never had; onCreate
            // then rebuilds all six tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
