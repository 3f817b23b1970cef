/*
 * Wraps a reply with an error code, text fields that read as "" when null, and an
 * InnerStudyCountResponse payload whose hashMap field holds a StudyData of counters.
 */
package com.torvotra.gwt3.networkService.module;

public class StudyCountResponse {

    /**
     * Starts at -1 rather than 0, so a response whose code was never set differs from one that
     * explicitly set 0.
     */
    private int errorCode = -1;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private String msg;
    private String result;
    private String title;


    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    private InnerStudyCountResponse data;

    public InnerStudyCountResponse getData() {
        return data;
    }

    public void setData(InnerStudyCountResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it needs an enclosing StudyCountResponse when built by hand.
     * getHashMap returns null when unset.
     */
    public class InnerStudyCountResponse {

        private StudyData hashMap;

        public StudyData getHashMap() {
            return hashMap;
        }

        public void setHashMap(StudyData hashMap) {
            this.hashMap = hashMap;
        }

    }
}
