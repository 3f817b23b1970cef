/*
 * Envelope with a result string: result and msg read as "" when null. The sign-in list sits under
 * data.dutySchedulingSign.records, and each level may be null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of dutyschedulingsign/getDutySchedulingSignListByApp. */
public class DutyNumberResponse {
    private String result;
    private String msg;
    private DutyNumberItem data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DutyNumberItem getData() {
        return data;
    }

    public static class DutyNumberItem {
        private DutyListNumberData dutySchedulingSign;

        public DutyListNumberData getDutySchedulingSign() {
            return dutySchedulingSign;
        }
    }
}
