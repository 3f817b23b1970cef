/*
 * Envelope around GetDepartmentData: result and msg read as empty strings when null, and data may
 * be null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of getCurrentSysAllOrg. */
public class GetDepartmentListResponse {
    private String result;
    private String msg;
    private GetDepartmentData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetDepartmentData getData() {
        return data;
    }
}
