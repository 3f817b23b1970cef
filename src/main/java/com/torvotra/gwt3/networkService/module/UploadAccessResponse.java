package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * Reply of uploadFile/upload as the think-report screen reads it. It is the same call that
 * UploadPhotoResponse reads, so the list is filled from the same key, attachmentList; the callers
 * read it through getAttachment().
 */
public class UploadAccessResponse {
    private String result;
    private String msg;
    private Data data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Attachment> attachmentList;

        public List<Attachment> getAttachment() {
            return attachmentList;
        }
    }
}
