/*
 * Wraps a reply carrying an error code, three text fields that read as "" when null, and a
 * SmsNoticeDateResponse payload. The payload pairs a NoticePageBean with a separate int
 * totalCount. Nothing here ties the count to the page bean's contents, so callers read each as
 * given.
 */
package com.torvotra.gwt3.networkService.module;

public class SmsNoticeFailedResponse {

    private String msg;
    private int errorCode;
    private String result;
    private SmsNoticeDateResponse data;
    private String title;

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public SmsNoticeDateResponse getData() {
        return data;
    }

    public void setData(SmsNoticeDateResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so constructing it in code needs an enclosing response, as in
     * response.new SmsNoticeDateResponse(). Its page-bean getter returns null when unset.
     */
    public class SmsNoticeDateResponse {

        private NoticePageBean tbNoticeSmsNoticeFailedPageBean;
        /**
         * Stays 0 when never set, which cannot be told apart from a real count of zero.
         */
        private int totalCount;

        public NoticePageBean getTbNoticeSmsNoticeFailedPageBean() {
            return tbNoticeSmsNoticeFailedPageBean;
        }

        public void setTbNoticeSmsNoticeFailedPageBean(NoticePageBean tbNoticeSmsNoticeFailedPageBean) {
            this.tbNoticeSmsNoticeFailedPageBean = tbNoticeSmsNoticeFailedPageBean;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
