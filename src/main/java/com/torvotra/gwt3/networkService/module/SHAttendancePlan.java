package com.torvotra.gwt3.networkService.module;

/**
 * A duty plan entry; SHAttendanceUtil keeps one per date, sorted by date.
 */
public class SHAttendancePlan {
    private long date;

    public long getDate() {
        return date;
    }
}
