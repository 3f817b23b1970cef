/*
 * Wraps a sign-up reply made of an error code, three text fields that read as "" when null, and a
 * SignUpDate payload. That payload's single field holds a SignUpDateRespone. getData() and the
 * nested getter both return null when unset, so each level needs a null check.
 */
package com.torvotra.gwt3.networkService.module;

public class SignUpResponse {

    private String msg;
    private int errorCode;
    private String result;
    private SignUpDate data;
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

    public SignUpDate getData() {
        return data;
    }

    public void setData(SignUpDate data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one directly requires an outer instance, as in
     * response.new SignUpDate().
     */
    public class SignUpDate {

        private SignUpDateRespone tbNoticeRegisterPageBean;

        public SignUpDateRespone getTbNoticeRegisterPageBean() {
            return tbNoticeRegisterPageBean;
        }

        public void setTbNoticeRegisterPageBean(SignUpDateRespone tbNoticeRegisterPageBean) {
            this.tbNoticeRegisterPageBean = tbNoticeRegisterPageBean;
        }

    }
}
