/*
 * Wraps an error code, a message and a CopyData whose only content is a page of copied approval
 * records, reached through getData().getHrApprovalCcusersBean().
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hrapprovalccuser/list: approvals copied to the user. */
public class CopyMeResponse {
    /**
     * Starts at -1, so an object built through the default constructor that never has errorCode
     * written reads -1, not 0.
     */
    private int errorCode = -1;
    private String msg;
    private CopyData data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public CopyData getData() {
        return data;
    }

    public static class CopyData {
        private CopyDataData hrApprovalCcusersBean;

        public CopyDataData getHrApprovalCcusersBean() {
            return hrApprovalCcusersBean;
        }
    }
}
