/*
 * Holds the stored attachments under the key attachmentList. The getter returns null when the
 * reply omits that key.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * The data part of UploadPhotoResponse.
 */
public class UploadData {
    private List<AttachmentList> attachmentList;

    public List<AttachmentList> getAttachmentList() {
        return attachmentList;
    }
}
