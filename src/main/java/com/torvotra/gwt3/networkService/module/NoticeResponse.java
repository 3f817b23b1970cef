/*
 * Holds a reply as a message, an int error code, result and title strings, and a nested data
 * object holding one NoticePageBean. The String getters turn null into "", while getData can
 * return null.
 */
package com.torvotra.gwt3.networkService.module;

public class NoticeResponse {
    private String msg;//请求返回提示

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * errorCode stays 0 when never set.
     */
    private int errorCode;
    private String result;
    private  String title;
    private  NoticeDateResponse data;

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

    public NoticeDateResponse getData() {
        return data;
    }

    public void setData(NoticeDateResponse data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, it can only be created with new through an enclosing
     * NoticeResponse instance.
     */
    public class NoticeDateResponse{
        private NoticePageBean noticePageBean;

        public NoticePageBean getNoticePageBean() {
            return noticePageBean;
        }

        public void setNoticePageBean(NoticePageBean noticePageBean) {
            this.noticePageBean = noticePageBean;
        }
    }

}
