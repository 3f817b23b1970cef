/*
 * Holds one server reply whose payload is a FrequentContactGroupData, alongside errorCode, result,
 * title and msg. The three string getters return an empty string instead of null, so callers can
 * use them without null checks.
 */
package com.torvotra.gwt3.networkService.module;

public class FrequentContactPersonResponse {
    private int errorCode;
    private FrequentContactGroupData data;
    private String result;
    private String title;
    private String msg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the payload as stored, which may be null, unlike the string getters.
     */
    public FrequentContactGroupData getData() {
        return data;
    }

    public void setData(FrequentContactGroupData data) {
        this.data = data;
    }

    public String getResult() {
        if(result == null){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if(title == null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        if(msg == null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
