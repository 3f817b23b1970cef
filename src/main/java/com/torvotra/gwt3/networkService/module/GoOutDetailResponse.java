/*
 * Wraps a go-out detail reply, where getResult and getMsg give an empty string instead of null.
 * getData leads to an HrApprovalCcusersBean holding a single HrGoOutProcessConfBeanData, and
 * either of these may be null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hrapproval/getHrApprovalDetail for a go-out application. */
public class GoOutDetailResponse {
    private String result;
    private String msg;
    private HrApprovalCcusersBean data;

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
        private HrGoOutProcessConfBeanData HrApprovalProcessConfBean;

        public HrGoOutProcessConfBeanData getHrApprovalProcessConfBean() {
            return HrApprovalProcessConfBean;
        }
    }
}
