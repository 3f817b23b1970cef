/*
 * Response envelope whose data block holds a list of SignInData records. The string getters return
 * "" for null, and getData can return null. The list getter inside the data block never returns
 * null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class SignInResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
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

    public DataResponse getData() {
        return data;
    }

    public void setData(DataResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one requires an enclosing SignInResponse instance.
     */
    public class DataResponse{
        /**
         * Both accessors below read and write this field, even though their names say
         * RegisterOrgList.
         */
        private List<SignInData> RegisterOrgPageBean;

        public List<SignInData> getRegisterOrgList() {
            // When no list is set, a new empty ArrayList is returned on each call and is never
            // stored. Items added to it are therefore lost, so use setRegisterOrgList to attach a
            // list.
            if(RegisterOrgPageBean==null){
                return new ArrayList<>();
            }
            return RegisterOrgPageBean;
        }

        public void setRegisterOrgList(List<SignInData> registerOrgList) {
            RegisterOrgPageBean = registerOrgList;
        }
    }
}
