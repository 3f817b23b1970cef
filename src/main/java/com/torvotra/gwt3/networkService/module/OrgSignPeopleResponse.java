/*
 * Models a response envelope of message, error code, result, title and a nested data object that
 * holds a list of OrgSignData. String getters return "" for null, getData may return null, and the
 * list getter never returns null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class OrgSignPeopleResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private DataResponse data;

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Primitive int, so it reads 0 when never set.
     */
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

    /**
     * May return null when no data object was set; check it before calling getRegisterOrgList.
     */
    public DataResponse getData() {
        return data;
    }

    public void setData(DataResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing
     * OrgSignPeopleResponse and cannot be created without one.
     */
    public class DataResponse{
        private List<OrgSignData> RegisterOrgList;

        public List<OrgSignData> getRegisterOrgList() {
            // When the field is null this returns a new empty ArrayList on every call without
            // storing it, so items added to that list are lost; call setRegisterOrgList to keep a
            // list.
            return RegisterOrgList==null? new ArrayList<OrgSignData>():RegisterOrgList;
        }

        public void setRegisterOrgList(List<OrgSignData> registerOrgList) {
            this.RegisterOrgList = registerOrgList;
        }
    }
}
