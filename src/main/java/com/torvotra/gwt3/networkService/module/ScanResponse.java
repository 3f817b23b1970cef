package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the QR login confirmation: only result and msg are read.
 */
public class ScanResponse {
    private String result;
    private String msg;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
