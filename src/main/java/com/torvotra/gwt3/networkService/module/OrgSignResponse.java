/*
 * Models a response envelope of message, error code, result, title and a nested object wrapping
 * one NoticePageBean. String getters return "" for null, while getData and the inner getter return
 * their values as stored, null included.
 */
package com.torvotra.gwt3.networkService.module;

public class OrgSignResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private OrgResponse data;

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        return result==null?"":result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null when no data object was set.
     */
    public OrgResponse getData() {
        return data;
    }

    public void setData(OrgResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance is bound to an enclosing OrgSignResponse.
     */
    public class OrgResponse{

        private NoticePageBean tbOrgReceivePageBean;

        /**
         * Returns the page bean as stored; unlike the string getters there is no empty fallback,
         * so this can be null.
         */
        public NoticePageBean getTbOrgReceivePageBean() {
            return tbOrgReceivePageBean;
        }

        public void setTbOrgReceivePageBean(NoticePageBean tbOrgReceivePageBean) {
            this.tbOrgReceivePageBean = tbOrgReceivePageBean;
        }
    }
}
