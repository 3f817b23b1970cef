/*
 * Wraps a response whose data object holds a DictList under rebackParm, alongside a message, an
 * int error code, and result and title strings. String getters return empty strings for null, and
 * errorCode reads 0 when unset. getData and getRebackParm return their fields as stored, so either
 * step of getData().getRebackParm() can yield null.
 */
package com.torvotra.gwt3.networkService.module;

public class DictListResponse {
    /**错误信息*/
    private String msg;
    private DataResponse data;
    /**返回的错误代码*/
    private int errorCode;

    private String result;
    /**错误标题*/
    private String title;

    public String getMsg() {
        return msg==null?"":msg;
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

    public class DataResponse {
        private DictList rebackParm;

        public DictList getRebackParm() {
            // No default is substituted here, unlike the String getters of the enclosing class.
            return rebackParm;
        }

        public void setRebackParm(DictList rebackParm) {
            this.rebackParm = rebackParm;
        }
    }
}
