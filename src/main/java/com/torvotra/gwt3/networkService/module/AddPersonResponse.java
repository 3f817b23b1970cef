/*
 * Response envelope for adding a person: msg, errorCode, result and title report the outcome, and
 * data wraps one HrEmp record. Only the text getters guard against null. getData and
 * DataResponse.getHrEmp return whatever was stored, possibly null, so both levels need checking.
 */
package com.torvotra.gwt3.networkService.module;

public class AddPersonResponse {
    private String msg;
    private DataResponse data;
    private int errorCode;
    private String result;
    private String title;

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataResponse getData() {
        return data;
    }

    public void setData(DataResponse data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        if (result==null){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if (title==null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so every DataResponse instance belongs to an enclosing
     * AddPersonResponse.
     */
    public class DataResponse {
        private HrEmp HrEmp;

        public HrEmp getHrEmp() {
            return HrEmp;
        }

        public void setHrEmp(HrEmp HrEmp) {
            this.HrEmp = HrEmp;
        }

    }
}
