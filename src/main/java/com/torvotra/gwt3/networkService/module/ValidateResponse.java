package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the validation calls: only result and msg are read.
 */
public class ValidateResponse {
    private String result;
    private String msg;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
