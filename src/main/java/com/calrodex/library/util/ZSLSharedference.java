/*
 * Thin wrappers over SharedPreferences. Every call opens the named private preferences file from
 * the given context and reads, writes or removes one key. Writes use apply, so they take effect in
 * memory at once and reach disk in the background.
 */
package com.calrodex.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name: each call names the file, the key and the context.
 */
public class ZSLSharedference {

    private SharedPreferences __sp(String fileName, Context context) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void putString(String fileName, String key, String value, Context context) {
        __sp(fileName, context).edit().putString(key, value).apply();
    }

    public String getString(String fileName, String key, String defValue, Context context) {
        // defValue is returned when the key is absent from the file.
        return __sp(fileName, context).getString(key, defValue);
    }

    public void putBoolean(String fileName, String key, boolean value, Context context) {
        __sp(fileName, context).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String fileName, String key, boolean defValue, Context context) {
        return __sp(fileName, context).getBoolean(key, defValue);
    }

    public void remove(String fileName, String key, Context context) {
        __sp(fileName, context).edit().remove(key).apply();
    }
}
