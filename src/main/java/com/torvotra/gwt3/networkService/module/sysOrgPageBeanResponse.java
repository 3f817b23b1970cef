/*
 * Models a server reply for organisation lists: an error code, result, title, message and a nested
 * data object holding sysOrgPageBean entries. String getters return "" for null and the list
 * getter returns an empty list for null. getData does not guard against null, so callers must
 * check it first.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class sysOrgPageBeanResponse {

    private int errorCode;
    private String result;
    private String title;
    private String msg;
    private DataResponse data;


    public String getMsg() {
        if(msg==null){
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
        if(result==null){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if(title==null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null when no data was set, unlike the string getters.
     */
    public DataResponse getData() {
        return data;
    }

    public void setData(DataResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance belongs to an enclosing response object.
     */
    public class DataResponse {
        private List<sysOrgPageBean> sysOrgPageBean;

        /**
         * The empty list given back for null is new each time and not stored, so additions to it
         * are lost.
         */
        public List<sysOrgPageBean> getSysOrgPageBean() {
            if(sysOrgPageBean==null) {
                return new ArrayList<>();
            }
            return sysOrgPageBean;
        }

        public void setSysOrgPageBean(List<sysOrgPageBean> sysOrgPageBean) {
            this.sysOrgPageBean = sysOrgPageBean;
        }


    }
}
