/*
 * Uses an int errorCode that starts at -1 instead of a result string. msg reads as "" when null,
 * and the page sits under data.list.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of dutyschedulingsign/getDutySchedulingOfSigns. */
public class DutyListResponse {
    private int errorCode = -1;
    private String msg;
    private ListData data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public ListData getData() {
        return data;
    }

    public static class ListData {
        private DutyListItemData list;

        public DutyListItemData getList() {
            return list;
        }
    }
}
