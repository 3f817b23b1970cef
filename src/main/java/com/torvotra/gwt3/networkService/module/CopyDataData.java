/*
 * Holds one page's current index, page count and list of CopyMeRecords; the ints read 0 and the
 * list reads null when they were never set.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of approval records. */
public class CopyDataData {
    private int current;
    private int pages;
    private List<CopyMeRecords> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CopyMeRecords> getRecords() {
        return records;
    }
}
