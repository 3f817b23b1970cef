/*
 * Holds a response envelope of message, result, title and error code, plus a data payload whose
 * only content is a CopyDataData object. The string getters map null to an empty string, while
 * data and its nested object are returned as stored and may be null.
 */
package com.torvotra.gwt3.networkService.module;

public class MyApprovalResponse {

    private String msg;
    /**
     * Starts at -1 instead of Java's default 0, so an instance whose code was never set does not
     * read as 0.
     */
    private int errorCode = -1;
    private HrApprovalCcusersBean data;

    private String result;
    private String title;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HrApprovalCcusersBean getData() {
        return data;
    }

    public void setData(HrApprovalCcusersBean data) {
        this.data = data;
    }

    public String getResult() {
        return result== null?"":result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title== null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public class HrApprovalCcusersBean {
        private CopyDataData HrApprovalDetailsBean;

        public CopyDataData getHrApprovalDetailsBean() {
            return HrApprovalDetailsBean;
        }

        public void setHrApprovalDetailsBean(CopyDataData hrApprovalDetailsBean) {
            // The parameter name differs from the field only in letter case, so the assignment
            // needs no this qualifier.
            HrApprovalDetailsBean = hrApprovalDetailsBean;
        }


    }


}
