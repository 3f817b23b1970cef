package com.torvotra.gwt3.main;

import android.app.Application;

import com.torvotra.gwt3.gwtSqliteDB.DaoMaster;
import com.torvotra.gwt3.gwtSqliteDB.DaoSession;

/**
 * The app's Application: opens the local database once and hands every screen the same
 * DaoSession, so drafts and cached dictionaries outlive the screens that wrote them.
 */
public class SHGWTApplication extends Application {
    private static final String DB_NAME = "gwt.db";

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
