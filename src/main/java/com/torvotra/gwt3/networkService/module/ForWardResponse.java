/*
 * Serves both forward-history replies with one shape. result reads as "" when null, and data holds
 * the list of ForWardHistoryList entries. Unlike the other envelopes here, it has no msg.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of tbNoticeForward/getForwardHistory and tbWebsiteForward/getForwardHistory. */
public class ForWardResponse {
    private String result;
    private ForwardHistory data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public ForwardHistory getData() {
        return data;
    }

    public static class ForwardHistory {
        private List<ForWardHistoryList> forwardHistoryList;

        public List<ForWardHistoryList> getForwardHistoryList() {
            return forwardHistoryList;
        }
    }
}
