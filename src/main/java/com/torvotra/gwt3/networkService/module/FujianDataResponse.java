/*
 * Holds one server reply whose payload, listData, carries a list of FujianListBean items and an
 * upload URL string, alongside errorCode, result, title and msg. String getters at both levels
 * return an empty string for null, and the list getter returns an empty list.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class FujianDataResponse {
    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private listData data;
    public String getMsg() {
        if(msg == null){
            return "";
        }
        return msg;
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

    /**
     * May return null when no payload was set; only the fields inside listData are null-guarded.
     */
    public listData getData() {
        return data;
    }

    public void setData(listData data) {
        this.data = data;
    }
    public class listData{
        private List<FujianListBean> attachmentList;
        private String uploadProjectUrl;
        public List<FujianListBean> getAttachmentList() {
            // The fallback list is new on every call and is not stored, so items added to it are
            // lost; use setAttachmentList to keep a list.
            if(attachmentList == null){
                return new ArrayList<FujianListBean>();
            }
            return attachmentList;
        }

        public void setAttachmentList(List<FujianListBean> attachmentList) {
            this.attachmentList = attachmentList;
        }

        public String getUploadProjectUrl() {
            if(uploadProjectUrl == null){
                return "";
            }
            return uploadProjectUrl;
        }

        public void setUploadProjectUrl(String uploadProjectUrl) {
            this.uploadProjectUrl = uploadProjectUrl;
        }
    }
}
