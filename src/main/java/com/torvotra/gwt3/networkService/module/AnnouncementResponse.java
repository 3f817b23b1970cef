/*
 * Holds one reply as a result string plus a nested DataResponse that groups the announcement
 * itself, its attribute list, its attachments and its receiving domains and organisations. Callers
 * read result first and then walk down through getData.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of tbAnnouncement/getAnnoDetail(ForPhone). */
public class AnnouncementResponse {
    private String result;
    private DataResponse data;

    /**
     * Null becomes an empty string, so a reply without a result can be compared with equals
     * without a null check.
     */
    public String getResult() {
        return result == null ? "" : result;
    }

    public DataResponse getData() {
        return data;
    }

    /**
     * The four lists are returned as stored, with no empty default, so an absent one comes back
     * null.
     */
    public static class DataResponse {
        private TbAnnouncement tbAnnouncement;
        private List<AnnoAttrs> annoAttrs;
        private List<FujianListBean> attachmentList;
        private List<ReceiveDoaminAndOrgs> receiveDoaminAndOrgs;

        public TbAnnouncement getTbAnnouncement() {
            return tbAnnouncement;
        }

        public List<AnnoAttrs> getAnnoAttrs() {
            return annoAttrs;
        }

        public List<FujianListBean> getAttachmentList() {
            return attachmentList;
        }

        public List<ReceiveDoaminAndOrgs> getReceiveDoaminAndOrgs() {
            return receiveDoaminAndOrgs;
        }
    }
}
