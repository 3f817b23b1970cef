/*
 * Holds one page's current index, page count and CourseList records; the ints read 0 and the list
 * reads null when never set.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of courses. */
public class CourseData {
    private int current;
    private int pages;
    private List<CourseList> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<CourseList> getRecords() {
        return records;
    }
}
