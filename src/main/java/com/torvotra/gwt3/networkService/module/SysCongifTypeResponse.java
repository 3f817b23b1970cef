/*
 * Wraps a reply whose SysCongifTypeData payload holds a list of ListSysCongifTypeParmVo, alongside
 * an error code and three text fields that read as "" when null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class SysCongifTypeResponse {
    /**
     * getData returns this field as stored, so it is null until set. Only the nested list getter
     * guards against null.
     */
    private SysCongifTypeData data;
    private int errorCode;
    private String msg;
    private String result;
    private String title;

    public SysCongifTypeData getData() {
        return data;
    }

    public void setData(SysCongifTypeData data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public class SysCongifTypeData {
        /**
         * Package-private, so code in the same package can read the raw field and see null where
         * the getter would give an empty list.
         */
        List<ListSysCongifTypeParmVo> listSysCongifTypeParmVo;

        /**
         * Returns a new empty ArrayList that is not stored when the field is null, so adding to it
         * changes nothing. Set a list first to keep items.
         */
        public List<ListSysCongifTypeParmVo> getListSysCongifTypeParmVo() {
            return listSysCongifTypeParmVo==null? new ArrayList<ListSysCongifTypeParmVo>() : listSysCongifTypeParmVo;
        }

        public void setListSysCongifTypeParmVo(List<ListSysCongifTypeParmVo> listSysCongifTypeParmVo) {
            this.listSysCongifTypeParmVo = listSysCongifTypeParmVo;
        }
    }
}
