/*
 * Wraps the domain, group and department list replies. result and msg read as empty text when
 * missing, and data may be null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the domain, group and department lists.
 */
public class SelectDepartmentReponse {
    private String result;
    private String msg;
    private SelectDepartmentData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public SelectDepartmentData getData() {
        return data;
    }
}
