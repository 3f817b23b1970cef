/*
 * Holds a reply envelope made of an int error code, three text fields and a nested SignData
 * payload that groups four notice-related beans. The String getters turn null into an empty
 * string. The error code defaults to 0, and getData() can return null, so callers must check it
 * before reading the beans inside.
 */
package com.torvotra.gwt3.networkService.module;

public class SignMessageResponse {

    private String msg;
    private int errorCode;
    private String result;
    private SignData data;
    private String title;

    /**
     * Returns "" rather than null when msg was never set. getResult and getTitle follow the same
     * rule, so a blank value and an absent one look alike to callers.
     */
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

    public SignData getData() {
        return data;
    }

    public void setData(SignData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance, as in
     * response.new SignData(). Its four getters return null when unset.
     */
    public class SignData {

        private MsgNoticeReceiveBean tbNoticeReceive;
        private MsgInfoNoticeBean tbNotice;
        private MsgNoticeSignBean tbNoticeSign;
        private MsgNoticeRefuseBean tbNoticeRefuse;

        public MsgNoticeReceiveBean getTbNoticeReceive() {
            return tbNoticeReceive;
        }

        public void setTbNoticeReceive(MsgNoticeReceiveBean tbNoticeReceive) {
            this.tbNoticeReceive = tbNoticeReceive;
        }

        public MsgInfoNoticeBean getTbNotice() {
            return tbNotice;
        }

        public void setTbNotice(MsgInfoNoticeBean tbNotice) {
            this.tbNotice = tbNotice;
        }

        public MsgNoticeSignBean getTbNoticeSign() {
            return tbNoticeSign;
        }

        public void setTbNoticeSign(MsgNoticeSignBean tbNoticeSign) {
            this.tbNoticeSign = tbNoticeSign;
        }

        public MsgNoticeRefuseBean getTbNoticeRefuse() {
            return tbNoticeRefuse;
        }

        public void setTbNoticeRefuse(MsgNoticeRefuseBean tbNoticeRefuse) {
            this.tbNoticeRefuse = tbNoticeRefuse;
        }
    }
}
