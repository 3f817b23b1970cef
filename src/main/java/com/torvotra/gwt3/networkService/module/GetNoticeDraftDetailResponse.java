/*
 * Holds a draft-detail reply's result, message and draft data. getResult and getMsg map null to an
 * empty string, but getData can still return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbNotice/getNoticeDraftDetail and tbWebsite/getWebsiteDraftDetail. */
public class GetNoticeDraftDetailResponse {
    private String result;
    private String msg;
    private GetNoticeDraftData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetNoticeDraftData getData() {
        return data;
    }
}
