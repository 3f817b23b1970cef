/*
 * Wraps a reply of msg, errorCode, result and title around a data payload, a ReportResponse that
 * holds one ThinkDataResponse under hashMap. Reading the report takes getData().getHashMap(), and
 * both steps can yield null; string getters return "" for null and errorCode reads 0 when unset.
 */
package com.torvotra.gwt3.networkService.module;

public class ThinkReportResponse {
    private  String msg;
    private  int errorCode;
    private  String result;
    private  String title;

    public String getMsg() {
        return msg==null? "" : msg;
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
        return result==null? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title==null? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ReportResponse getData() {
        return data;
    }

    public void setData(ReportResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing ThinkReportResponse.
     */
    public class ReportResponse{
        private ThinkDataResponse hashMap;

        public ThinkDataResponse getHashMap() {
            return hashMap;
        }

        public void setHashMap(ThinkDataResponse hashMap) {
            this.hashMap = hashMap;
        }
    }

    /**
     * Declared after the inner class but still an ordinary instance field; getData returns it
     * unchanged, null included.
     */
    private ReportResponse data;
}
