/*
 * Response envelope whose data has two levels: getData() gives an ItemData, and ItemData.getData()
 * gives the JiaoBanItemData, and either of these may be null. The string getters return "" for
 * null.
 */
package com.torvotra.gwt3.networkService.module;

/*交班接收响应*/
public class JiaoBanResponse {
    /**
     * Defaults to -1, so a response whose errorCode is never set reads as -1, not 0.
     */
    private int errorCode = -1;
    private String title;//提示内容
    private String result;
    private String msg;//提示信息内容字符串
    private ItemData data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg==null? "":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ItemData getData() {
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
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

    /**
     * A non-static inner class, so building one in code requires an enclosing JiaoBanResponse
     * instance.
     */
    public class ItemData {
        private JiaoBanItemData data;

        public JiaoBanItemData getData() {
            return data;
        }

        public void setData(JiaoBanItemData data) {
            this.data = data;
        }
    }

}
