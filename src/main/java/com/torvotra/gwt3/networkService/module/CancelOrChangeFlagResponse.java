/*
 * Carries a result string and message, both turned from null into empty strings by their getters,
 * plus a CancelOrChangeFlagData with the flag and a failure code; getData itself can return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbNoticeSendTemp/cancelOrChangeFlag and validateChange. */
public class CancelOrChangeFlagResponse {
    private String result;
    private String msg;
    private CancelOrChangeFlagData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public CancelOrChangeFlagData getData() {
        return data;
    }
}
