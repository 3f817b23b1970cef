package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * Reply of mobileList: one summary row per app on the message tab.
 */
public class MessageResponse {
    private MessadeDate data;

    public MessadeDate getData() {
        return data;
    }

    public static class MessadeDate {
        private List<MessagePageBean> messagePageBean;

        public List<MessagePageBean> getMessagePageBean() {
            return messagePageBean;
        }
    }
}
