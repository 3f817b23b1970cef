/*
 * Wraps a reply of msg, result, title and an int errorCode around a data payload, an
 * HrApprovalCcusersBean that holds one TripProcessConfBean. Getting the config takes
 * getData().getHrApprovalProcessConfBean(), and either step may give null; string getters return
 * "" for null.
 */
package com.torvotra.gwt3.networkService.module;

public class TripDetailResponse {
    private String msg;//返回信息
    private HrApprovalCcusersBean data;
    /**
     * Starts at -1, so a reply in which errorCode was never set reads as -1 rather than 0.
     */
    private int errorCode = -1;// 返回的状态码
    private String result;
    private String title;//信息

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getMsg() {
        return msg==null? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HrApprovalCcusersBean getData() {
        return data ;
    }

    public void setData(HrApprovalCcusersBean data) {
        this.data = data;
    }

    public String getResult() {
        return result==null? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title==null? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public class HrApprovalCcusersBean {
        private TripProcessConfBean HrApprovalProcessConfBean;

        public TripProcessConfBean getHrApprovalProcessConfBean() {
            return HrApprovalProcessConfBean;
        }

        public void setHrApprovalProcessConfBean(TripProcessConfBean hrApprovalProcessConfBean) {
            // Assigns without this, which works because the capitalised field name differs from
            // the lower-case parameter.
            HrApprovalProcessConfBean = hrApprovalProcessConfBean;
        }

    }
}
