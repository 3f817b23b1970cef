/*
 * Holds a reply's result code, message and frequent-person data. getResult and getMsg turn a
 * missing value into an empty string, while getData may return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of sysAddressBookUser/getBySelect and getPersoByGroupId. */
public class GetFrequentPersonResponse {
    private String result;
    private String msg;
    private GetFrequentPersonData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetFrequentPersonData getData() {
        return data;
    }
}
