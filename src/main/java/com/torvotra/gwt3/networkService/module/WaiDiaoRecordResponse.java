/*
 * Models a server reply for transfer records: a message, an int error code, a result string, a
 * title and a nested data object whose list holds WaiDiaoBean entries. String getters map null to
 * "" and the list getter maps null to an empty list. getData itself can return null, so callers
 * must check it before reading the list.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class WaiDiaoRecordResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private WaiDiaoRecordData data;

    public String getMsg() {
        if(null==msg){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * No null guard is needed; an int left unset reads as 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        if(null==result){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if(null==title){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the string getters, returns the field as is, so this is null whenever no data was
     * set.
     */
    public WaiDiaoRecordData getData() {
        return data;
    }

    public void setData(WaiDiaoRecordData data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * WaiDiaoRecordResponse and cannot be created without one.
     */
    public class WaiDiaoRecordData {
        private List<WaiDiaoBean> hrEmpPositionTransferList;


        /**
         * A null list gives back a fresh empty list that is not stored, so adding to it has no
         * effect on this object.
         */
        public List<WaiDiaoBean> getHrEmpPositionTransferList() {
            if(null==hrEmpPositionTransferList){
                return new ArrayList<>();
            }
            return hrEmpPositionTransferList;
        }

        public void setHrEmpPositionTransferList(List<WaiDiaoBean> hrEmpPositionTransferList) {
            this.hrEmpPositionTransferList = hrEmpPositionTransferList;
        }

    }
}
