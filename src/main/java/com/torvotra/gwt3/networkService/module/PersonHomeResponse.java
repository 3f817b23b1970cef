/*
 * Models a response envelope of message, error code, result, title and a data object that wraps
 * one PersonHomeBean. String getters return "" for null, while the error code defaults to 0 and
 * the object getters can return null.
 */
package com.torvotra.gwt3.networkService.module;

public class PersonHomeResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private PersonHomeData data;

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
     * Returns null when no data object was set, so check it before reaching the nested bean.
     */
    public PersonHomeData getData() {
        return data;
    }

    public void setData(PersonHomeData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing PersonHomeResponse.
     */
    public class PersonHomeData  {
        private PersonHomeBean changeOfPersonnel;

        /**
         * Returns the bean as stored, without a fallback; it can be null.
         */
        public PersonHomeBean getChangeOfPersonnel() {
            return changeOfPersonnel;
        }

        public void setChangeOfPersonnel(PersonHomeBean changeOfPersonnel) {
            this.changeOfPersonnel = changeOfPersonnel;
        }

    }
}
