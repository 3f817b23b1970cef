/*
 * Holds a response envelope with a message, a numeric error code, result and title strings, and a
 * nested data payload. The string getters turn a null field into an empty string, so callers can
 * use them without null checks. getErrorCode returns the raw int, and getData may return null.
 * MsgInfoData is a non-static inner class, so any instance built in code needs an enclosing
 * MsgInfoResponse. It groups two nested bean objects with one plain string.
 */
package com.torvotra.gwt3.networkService.module;

public class MsgInfoResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private MsgInfoData data;

    public String getMsg() {
        return msg == null? "": msg;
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
        return result== null?"":result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title == null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MsgInfoData getData() {
        return data;
    }

    public void setData(MsgInfoData data) {
        this.data = data;
    }


    /**
     * Of the payload getters, only getTbNoticeReceive maps null to an empty string. The two bean
     * getters pass null straight through.
     */
    public class MsgInfoData{
        private MsgInfoNoticeBean tbNotice;
        private String tbNoticeReceive;
        private MsgInfoTabNoticeBean tbNoticeMessage;

        public MsgInfoNoticeBean getTbNotice() {
            return tbNotice;
        }

        public void setTbNotice(MsgInfoNoticeBean tbNotice) {
            this.tbNotice = tbNotice;
        }

        public String getTbNoticeReceive() {
            return tbNoticeReceive == null?"":tbNoticeReceive;
        }

        public void setTbNoticeReceive(String tbNoticeReceive) {
            this.tbNoticeReceive = tbNoticeReceive;
        }

        public MsgInfoTabNoticeBean getTbNoticeMessage() {
            return tbNoticeMessage;
        }

        public void setTbNoticeMessage(MsgInfoTabNoticeBean tbNoticeMessage) {
            this.tbNoticeMessage = tbNoticeMessage;
        }

    }
}
