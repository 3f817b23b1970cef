/*
 * Response envelope carrying a message, an error code, a result, a title and a data block whose
 * only content is a TabCounts object. The string getters turn null into "". getData and
 * getTabCounts can both return null, so callers must check each level before going deeper.
 */
package com.torvotra.gwt3.networkService.module;

public class SendTabCountsResponse {

    private String msg;
    private int errorCode;
    private String result;
    private String title;
    private TabCountsData data;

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

    public TabCountsData getData() {
        return data;
    }

    public void setData(TabCountsData data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing response and can
     * only be created through one, for example response.new TabCountsData().
     */
    public class TabCountsData{
        public TabCounts getTabCounts() {
            return tabCounts;
        }

        public void setTabCounts(TabCounts tabCounts) {
            this.tabCounts = tabCounts;
        }

        private TabCounts tabCounts;

    }
}
