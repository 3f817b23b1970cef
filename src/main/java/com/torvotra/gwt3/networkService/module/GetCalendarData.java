/*
 * Holds the list of SysHolidaysBean entries for the calendar, returned as stored.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of SysHoliday/getCalendar. */
public class GetCalendarData {
    private List<SysHolidaysBean> sysHolidaysBean;

    public List<SysHolidaysBean> getSysHolidaysBean() {
        return sysHolidaysBean;
    }
}
