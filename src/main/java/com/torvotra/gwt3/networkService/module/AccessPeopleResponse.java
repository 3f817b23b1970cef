/*
 * Response envelope for a people list: msg, errorCode, result and title describe the outcome, and
 * data wraps the list of AccessPeoplePageBeanData records. Text getters and the list getter return
 * "" or an empty list for null. getData returns null when no data object was set, so callers check
 * it before reaching the list.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class AccessPeopleResponse {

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

    /**
     * A non-static inner class, so each DataResponse instance is tied to an enclosing
     * AccessPeopleResponse.
     */
    public class DataResponse {
        private List<AccessPeoplePageBeanData> RegisterOrgPageBean;

        public List<AccessPeoplePageBeanData> getRegisterOrgPageBean() {
            if (RegisterOrgPageBean==null){
                return new ArrayList<>();
            }
            return RegisterOrgPageBean;
        }

        public void setRegisterOrgPageBean(List<AccessPeoplePageBeanData> RegisterOrgPageBean) {
            this.RegisterOrgPageBean = RegisterOrgPageBean;
        }
    }
}
