/*
 * Result of adding a frequent group: errorCode, result, title and msg report status, and data
 * holds the new groupId. Text getters return "" instead of null, while getData returns null when
 * no data was set.
 */
package com.torvotra.gwt3.networkService.module;

public class AddFrequentResponse {

    private int errorCode;
    private String result;
    private String title;
    private String msg;
    private AddFrequentData data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        if (result==null){
            return "";
        }
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        if (title==null){
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AddFrequentData getData() {
        return data;
    }

    public void setData(AddFrequentData data) {
        this.data = data;
    }

    /**
     * Package-private and non-static, so code outside this package cannot declare variables of the
     * type getData returns. Each instance also belongs to an enclosing response.
     */
    class AddFrequentData{

        String groupId;

        public String getGroupId() {
            if (groupId==null){
                return "";
            }
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
