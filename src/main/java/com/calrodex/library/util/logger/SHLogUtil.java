/*
 * Writes info logs; String.valueOf turns a null message into "null".
 */
package com.calrodex.library.util.logger;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class SHLogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
