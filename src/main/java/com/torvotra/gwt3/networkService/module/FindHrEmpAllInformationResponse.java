/*
 * Reply envelope: result and msg fall back to empty strings when null, while data is returned as
 * stored and may be null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hremp/findHrEmpAllInformation. */
public class FindHrEmpAllInformationResponse {
    private String result;
    private String msg;
    private FindHrEmpAllInformationData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public FindHrEmpAllInformationData getData() {
        return data;
    }
}
