package com.dalderio.fileselectlibrary.filepicker.util;

import java.text.DecimalFormat;

public class FileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** A byte count as text in the largest fitting unit, e.g. 1536 gives "1.5 KB". */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#").format(value) + " " + UNITS[unit];
    }
}
