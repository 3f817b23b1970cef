/*
 * current and pages are plain ints that start at 0; records holds the DutyItemRecords and may be
 * null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of days with duty shifts. */
public class DutyListItemData {
    private int current;
    private int pages;
    private List<DutyItemRecords> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<DutyItemRecords> getRecords() {
        return records;
    }
}
