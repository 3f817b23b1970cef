/*
 * Wraps a reply that has a result, a message and a data object, whose single field holds an
 * HrLeaveProcessConfBean.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of getHrApprovalDetail for a leave request.
 */
public class LeaveDetailResponse {
    private String result;
    private String msg;
    private HrApprovalCcusersBean data;

    /**
     * A null result or msg becomes an empty string, so callers can compare or display either one
     * without a null check.
     */
    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public HrApprovalCcusersBean getData() {
        return data;
    }

    public static class HrApprovalCcusersBean {
        private HrLeaveProcessConfBean HrApprovalProcessConfBean;

        public HrLeaveProcessConfBean getHrApprovalProcessConfBean() {
            return HrApprovalProcessConfBean;
        }
    }
}
