/*
 * Accepts every directory; with a non-empty type list it accepts only files whose names end with a
 * listed type, otherwise all files.
 */
package com.dalderio.fileselectlibrary.filepicker;

import java.io.File;
import java.io.FileFilter;

public class FileSelectFilter implements FileFilter {
    private String[] mTypes;

    public FileSelectFilter(String[] types) {
        this.mTypes = types;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }

        if (mTypes != null && mTypes.length > 0) {
            for (int i = 0; i < mTypes.length; i++) {
                // Only the all-lowercase and all-uppercase forms match: type pdf accepts a.pdf and
                // a.PDF but not a.Pdf.
                if (file.getName().endsWith(mTypes[i].toLowerCase()) ||
                        file.getName().endsWith(mTypes[i].toUpperCase())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
