/*
 * Pairs a file name with a file size, both kept as strings; the getters turn a null value into an
 * empty string, and the size is never parsed or checked as a number here.
 */
package com.torvotra.gwt3.networkService.module;

public class TestFuJianBean {
    private String fileName;//文件名
    private String fileSize;//文件大小

    public TestFuJianBean(String fileName, String fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName==null? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize==null? "" : fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
