/*
 * Wraps the getDutyItem reply. result and msg read as empty text when missing, and data.dutyItem
 * holds a single DutyList rather than a list.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of getDutyItem: one duty matter.
 */
public class SHDutyDetailResponse {
    private String result;
    private String msg;
    private Data data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private DutyList dutyItem;

        public DutyList getDutyItem() {
            return dutyItem;
        }
    }
}
