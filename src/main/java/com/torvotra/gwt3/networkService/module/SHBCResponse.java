/*
 * Wraps the haveBC reply. result and msg fall back to empty text when absent, while data can be
 * null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of haveBC: noexists 0 hides the add-handover button.
 */
public class SHBCResponse {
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
        /**
         * If the reply omits noexists, the int stays 0, which reads the same as an explicit 0.
         */
        private int noexists;

        public int getNoexists() {
            return noexists;
        }
    }
}
