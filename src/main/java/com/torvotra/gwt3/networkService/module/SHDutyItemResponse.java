/*
 * Wraps the getUndoDutyItemList reply. result and msg read as empty text when missing, while data
 * and its dutyItem list are null if the reply lacks them.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * Reply of getUndoDutyItemList: the open duty matters.
 */
public class SHDutyItemResponse {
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
        private List<DutyList> dutyItem;

        public List<DutyList> getDutyItem() {
            return dutyItem;
        }
    }
}
