/*
 * Holds one page of a paged result: the current page number, the total page count and that page's
 * records.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of managed courses.
 */
public class ManageData {
    private int current;
    private int pages;
    private List<CourseManagementList> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CourseManagementList> getRecords() {
        return records;
    }
}
