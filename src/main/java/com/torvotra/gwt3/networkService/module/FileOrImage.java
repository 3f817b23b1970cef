/*
 * Mutable holder for one attachment cell. Every field has a setter and no constructor fills any of
 * them, so a new instance starts with a null path and name, a size of 0 and add set to false.
 */
package com.torvotra.gwt3.networkService.module;

/** One file or image in an attachment grid; add marks the add-button cell. */
public class FileOrImage {
    private String filePath;
    private String fileName;
    private long fileSize;
    private boolean add;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
