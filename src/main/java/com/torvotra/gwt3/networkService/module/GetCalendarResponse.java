/*
 * Uses an int errorCode instead of a result string. errorCode starts at -1 and keeps that value
 * when nothing overwrites it.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of SysHoliday/getCalendar. */
public class GetCalendarResponse {
    private int errorCode = -1;
    private GetCalendarData data;

    public int getErrorCode() {
        return errorCode;
    }

    public GetCalendarData getData() {
        return data;
    }
}
