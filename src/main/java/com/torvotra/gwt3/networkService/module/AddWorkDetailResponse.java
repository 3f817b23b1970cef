/*
 * Holds the result code, message and data of one detail reply. getResult and getMsg return an
 * empty string in place of null, while the data getters may return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of hrapproval/getHrApprovalDetail for an overtime application. */
public class AddWorkDetailResponse {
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

    /**
     * Wraps the single process configuration object of the reply.
     */
    public static class HrApprovalCcusersBean {
        private HrApprovalProcessConfBeanData HrApprovalProcessConfBean;

        public HrApprovalProcessConfBeanData getHrApprovalProcessConfBean() {
            return HrApprovalProcessConfBean;
        }
    }
}
