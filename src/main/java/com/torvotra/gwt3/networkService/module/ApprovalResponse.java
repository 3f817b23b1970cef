/*
 * Carries the outcome of saving or editing an application: a result string and a message, which
 * their getters turn from null into empty strings, and the ApprovalData holding the approval ids.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hrbiz{goout,leave,overtime,travel}/save and edit. */
public class ApprovalResponse {
    private String result;
    private String msg;
    private ApprovalData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public ApprovalData getData() {
        return data;
    }
}
