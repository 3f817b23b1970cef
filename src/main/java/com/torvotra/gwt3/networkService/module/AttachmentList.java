/*
 * Holds one uploaded file's id, paths, size and names. Only id and fullAttaPath have setters, so
 * the other four fields keep whatever was written into them directly, or null.
 */
package com.torvotra.gwt3.networkService.module;

/** One uploaded file as the upload and draft replies carry it. */
public class AttachmentList {
    private String id;
    private String attaPath;
    private String attaSize;
    /**
     * Kept apart from attaPath; setFullAttaPath replaces only this value and leaves attaPath
     * untouched.
     */
    private String fullAttaPath;
    private String originalName;
    private String storeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttaPath() {
        return attaPath;
    }

    public String getAttaSize() {
        return attaSize;
    }

    public String getFullAttaPath() {
        return fullAttaPath;
    }

    public void setFullAttaPath(String fullAttaPath) {
        this.fullAttaPath = fullAttaPath;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getStoreName() {
        return storeName;
    }
}
