/*
 * Response envelope shaped like AccessPeopleResponse, but its data carries a RegisterOrgList of
 * AccessPageBeanData records. The status text getters and the list getter never return null.
 * getData and getErrorCode return the stored value, so an unset data block yields null and an
 * unset code reads 0.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class AccessResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private DataResponse data;

    public String getMsg() {
        if (msg==null){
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
        if (result == null) {
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DataResponse getData() {
        return data;
    }

    public void setData(DataResponse data) {
        this.data = data;
    }

    public class DataResponse {
        private List<AccessPageBeanData> RegisterOrgList;

        /**
         * While the list is null, each call returns a fresh empty list, so additions to it are not
         * kept.
         */
        public List<AccessPageBeanData> getRegisterOrgList() {
            if (RegisterOrgList==null){
                return new ArrayList<>();
            }
            return RegisterOrgList;
        }

        public void setRegisterOrgList(List<AccessPageBeanData> RegisterOrgList) {
            this.RegisterOrgList = RegisterOrgList;
        }
    }
}
