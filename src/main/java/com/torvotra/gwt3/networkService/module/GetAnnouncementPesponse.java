/*
 * Reply envelope for both announcement lists: result and msg read as "" when null, and data
 * carries the GetAnnouncementData.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbAnnouncement/getAnnoMaintainList and getUserAnnoList. */
public class GetAnnouncementPesponse {
    private String result;
    private String msg;
    private GetAnnouncementData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetAnnouncementData getData() {
        return data;
    }
}
