package com.calrodex.library.util.operate_to_sd_card;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of files and folders as text.
 */
public class SHFileSizeUtil {

    /**
     * Size of the file, or of everything in the folder, at path, e.g. "0B", "12.50KB", "3.20MB";
     * "0B" when nothing is there.
     */
    public static String getAutoFileOrFilesSize(String path) {
        long size = path == null ? 0 : __size(new File(path));
        return __format(size);
    }

    private static long __size(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += __size(child);
            }
        }
        return total;
    }

    private static String __format(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
