/*
 * Wraps the department person list replies. result and msg read as empty text when missing, and
 * data, which holds the page bean, may be null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the person lists of a department.
 */
public class SelectPersonResponse {
    private String result;
    private String msg;
    private SelectPersonData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public SelectPersonData getData() {
        return data;
    }
}
