/*
 * Wraps the getDutyItemList reply. result and msg read as empty text when missing, and
 * data.dutyItem is a DutyItemData page rather than a bare list.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of getDutyItemList: one page of duty matters.
 */
public class SHDutyResponse {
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
        private DutyItemData dutyItem;

        public DutyItemData getDutyItem() {
            return dutyItem;
        }
    }
}
