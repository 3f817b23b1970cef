/*
 * Wraps a result code and a data object that holds one page bean. getResult turns null into an
 * empty string, and getData can return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of tbNotice/itemList and smsRemind: one page of receiving units. */
public class AllSignResponse {
    private String result;
    private SignResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public SignResponse getData() {
        return data;
    }

    public static class SignResponse {
        private NoticePageBean tbNoticeItemPageBean;

        public NoticePageBean getTbNoticeItemPageBean() {
            return tbNoticeItemPageBean;
        }
    }
}
