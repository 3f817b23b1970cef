package com.torvotra.gwt3.apply.attendance.registration.addressSelect.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the SQLite databases shipped in assets. On first use a database is copied from assets to
 * the app's databases folder; it is then opened from there, once, and kept open.
 */
public class AssetsDatabaseManager {

    private static AssetsDatabaseManager mInstance = null;

    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Makes the manager of this application; a manager made for another application object is
     * replaced, so its databases folder is not used for this one.
     */
    public static void initManager(Context context) {
        Context app = context.getApplicationContext();
        if (mInstance == null || mInstance.context != app) {
            mInstance = new AssetsDatabaseManager(app);
        }
    }

    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }

    /**
     * @param dbfile the file name in assets, also used in the databases folder
     */
    public synchronized SQLiteDatabase getDatabase(String dbfile) {
        SQLiteDatabase db = databases.get(dbfile);
        if (db != null) {
            return db;
        }
        File file = context.getDatabasePath(dbfile);
        if (!file.exists()) {
            try {
                copyAssetsToFile(dbfile, file);
            } catch (IOException e) {
                file.delete();
                throw new IllegalStateException("cannot copy assets/" + dbfile, e);
            }
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(dbfile, db);
        return db;
    }

    private void copyAssetsToFile(String assetsName, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = context.getAssets().open(assetsName);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
