/*
 * Wraps the person search reply. result and msg read as empty text when missing, while data and
 * its userList may be null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the person search.
 */
public class SearchPersonFromDomainResponse {
    private String result;
    private String msg;
    private SearchPersonFromDomainData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public SearchPersonFromDomainData getData() {
        return data;
    }
}
