/*
 * Holds one page's current index, page count and DutyList records; the ints read 0 and the list
 * reads null when never set.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of duty matters. */
public class DutyItemData {
    private int current;
    private int pages;
    private List<DutyList> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<DutyList> getRecords() {
        return records;
    }
}
