/*
 * Response envelope with message, error code, result and title fields, plus a data object that
 * wraps a list of lists of JianRenBean. The string getters and the list getter substitute "" and
 * an empty list for null. getData and getErrorCode return raw values, so data can be null and
 * errorCode defaults to 0.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼任列表响应数据
 */

public class JianRenResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private JianRenData data;

    public String getMsg() {
        return msg==null? "":msg;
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
        return result==null? "":result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title==null? "":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JianRenData getData() {
        return data;
    }

    public void setData(JianRenData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so code that builds one needs an enclosing instance, as in
     * response.new JianRenData().
     */
    public class JianRenData {
        private List<List<JianRenBean>> hrEmpAdjustPluralismList;

        public List<List<JianRenBean>> getHrEmpAdjustPluralismList() {
            if (hrEmpAdjustPluralismList==null){
                return new ArrayList<>();
            }
            return hrEmpAdjustPluralismList;
        }

        public void setHrEmpAdjustPluralismList(List<List<JianRenBean>> hrEmpAdjustPluralismList) {
            this.hrEmpAdjustPluralismList = hrEmpAdjustPluralismList;
        }
    }
}
