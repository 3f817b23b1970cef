/*
 * Envelope around GetApprovalData, with result and msg that read as "" rather than null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hrapprovalprocessconf/list. */
public class GetApprovalResponse {
    private String result;
    private String msg;
    private GetApprovalData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetApprovalData getData() {
        return data;
    }
}
