/*
 * result and msg read as empty strings when missing. getData can return null, so callers must
 * check it before reading the attachments.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of an upload: the stored attachments.
 */
public class UploadPhotoResponse {
    private String result;
    private String msg;
    private UploadData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public UploadData getData() {
        return data;
    }
}
