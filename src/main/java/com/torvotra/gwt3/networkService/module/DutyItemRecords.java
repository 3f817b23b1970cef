/*
 * Groups the DutyItemLeaderRecords of one date, with the date kept as a string. DutyListItemData
 * lists these per page.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** The duty shifts of one day. */
public class DutyItemRecords {
    private String dutyDate;
    private List<DutyItemLeaderRecords> dutySchedulingSignVos;

    public String getDutyDate() {
        return dutyDate;
    }

    public List<DutyItemLeaderRecords> getDutySchedulingSignVos() {
        return dutySchedulingSignVos;
    }
}
