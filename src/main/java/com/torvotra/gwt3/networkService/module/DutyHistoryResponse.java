/*
 * Pairs a result and message, each returned as an empty string when null, with a DutyHistoryData
 * whose pageInfo field is a plain list of DutySchedulingList entries rather than a page object
 * with counts.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of dutyschedulingobj/getSwitchDutyALLInformationById. */
public class DutyHistoryResponse {
    private String result;
    private String msg;
    private DutyHistoryData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DutyHistoryData getData() {
        return data;
    }

    public static class DutyHistoryData {
        private List<DutySchedulingList> pageInfo;

        public List<DutySchedulingList> getPageInfo() {
            return pageInfo;
        }
    }
}
