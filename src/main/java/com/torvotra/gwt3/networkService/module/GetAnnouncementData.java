/*
 * Wraps a single AnnouncementBean shared by both announcement lists; the getter may return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of tbAnnouncement/getAnnoMaintainList and getUserAnnoList. */
public class GetAnnouncementData {
    private AnnouncementBean tbAnnouncementBean;

    public AnnouncementBean getTbAnnouncementBean() {
        return tbAnnouncementBean;
    }
}
