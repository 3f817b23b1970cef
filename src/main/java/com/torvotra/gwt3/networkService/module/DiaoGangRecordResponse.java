/*
 * Wraps a response that holds a message, an int error code, result and title strings, and a nested
 * data object whose list holds DiaoGangBean records. String getters return empty strings for null,
 * and errorCode is 0 when never set. getData can return null, so reach the records through
 * getData().getList() only after checking data.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 调岗记录
 */

public class DiaoGangRecordResponse {
    /**消息*/
    private String msg;
    /**返回的代码*/
    private int errorCode;
    private String result;
    private String title;
    private DiaoGangRecordData data;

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

    public DiaoGangRecordData getData() {
        return data;
    }

    public void setData(DiaoGangRecordData data) {
        this.data = data;
    }

    public class DiaoGangRecordData{
        private List<DiaoGangBean> list;

        public List<DiaoGangBean> getList() {
            // Returns a fresh empty list on each call while list is null, so adding to that result
            // stores nothing in this object.
            return list==null?new ArrayList<>():list;
        }

        public void setList(List<DiaoGangBean> list) {
            this.list = list;
        }
    }
}
