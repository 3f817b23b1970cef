/*
 * Envelope whose DataBean carries the date as a string. result and msg read as "" when null, but
 * data and currentDate are returned as stored.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbNotice/getCurrentDate: the server's date. */
public class GetCurrentDateResponse {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currentDate;

        public String getCurrentDate() {
            return currentDate;
        }
    }
}
