/*
 * Holds a response envelope with result, title, message and a numeric error code. Its payload
 * pairs a MsgSendNoticeBean with two strings, headAttrId and headPortrait. The string getters
 * return an empty string for null, while getErrorCode and getData return stored values, so data
 * may be null. Its MsgInfoData is a different class from the one nested in MsgInfoResponse,
 * despite the same simple name. Being a non-static inner class, it needs an enclosing
 * MsgSendResponse.
 */
package com.torvotra.gwt3.networkService.module;

public class MsgSendResponse {

    private String result;
    private String title;
    private int errorCode;
    private String msg;
    private MsgInfoData data;

    public String getMsg() {
        return msg == null ? "" : msg;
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
     * getTbNotice passes null through, unlike the two string getters, which return an empty
     * string.
     */
    public class MsgInfoData{
        private MsgSendNoticeBean tbNotice;
        private String headAttrId;
        private String headPortrait;

        public MsgSendNoticeBean getTbNotice() {
            return tbNotice;
        }

        public void setTbNotice(MsgSendNoticeBean tbNotice) {
            this.tbNotice = tbNotice;
        }

        public String getHeadAttrId() {
            return headAttrId== null?"":headAttrId;
        }

        public void setHeadAttrId(String headAttrId) {
            this.headAttrId = headAttrId;
        }

        public String getHeadPortrait() {
            return headPortrait== null?"":headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }


    }
}
