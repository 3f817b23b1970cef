/*
 * Envelope around GetAppListData: result and msg read as empty strings when null, and data may be
 * null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of sysResource/getAppList. */
public class GetApplyListResponse {
    private String result;
    private String msg;
    private GetAppListData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetAppListData getData() {
        return data;
    }
}
