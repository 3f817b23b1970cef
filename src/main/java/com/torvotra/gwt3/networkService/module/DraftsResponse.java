/*
 * Pairs a result and message, each returned as an empty string when null, with a
 * DraftsDateResponse whose tbNoticePageBean holds the page, so the drafts sit at
 * getData().getTbNoticePageBean().getDatas().
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbNoticeDraft/list and tbWebsiteDraft/list. */
public class DraftsResponse {
    private String result;
    private String msg;
    private DraftsDateResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DraftsDateResponse getData() {
        return data;
    }

    public static class DraftsDateResponse {
        private DraftsPageBean tbNoticePageBean;

        public DraftsPageBean getTbNoticePageBean() {
            return tbNoticePageBean;
        }
    }
}
