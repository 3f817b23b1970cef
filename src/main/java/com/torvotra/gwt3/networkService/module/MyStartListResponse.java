package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the list of requests the user started. errorCode starts at -1, as in
 * CopyMeResponse, so only a reply that carries errorCode 0 counts as a list.
 */
public class MyStartListResponse {
    private int errorCode = -1;
    private String msg;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private CopyDataData hrApprovalBean;

        public CopyDataData getHrApprovalBean() {
            return hrApprovalBean;
        }
    }
}
