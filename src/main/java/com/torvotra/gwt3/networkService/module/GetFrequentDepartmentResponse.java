/*
 * Envelope whose data is GetFrequentDepartmentData, which holds a second data field, so the page
 * bean sits two data levels deep.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of sysAddressBookOrg/getOrgbyGroupId. */
public class GetFrequentDepartmentResponse {
    private String result;
    private String msg;
    private GetFrequentDepartmentData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetFrequentDepartmentData getData() {
        return data;
    }
}
