package com.calrodex.library.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of request payloads.
 */
public class SHCoder {

    /**
     * Standard Base64 of the UTF-8 bytes of text, on one line.
     */
    public static String encryptBASE64(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
