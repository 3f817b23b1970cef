/*
 * Plain holder for one certificate image. It has no equals, hashCode or clone, so two instances
 * with the same values are still distinct objects. Every field may be null until it is set.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * One uploaded certificate image of an employee record: its attachment id, the certificate
 * type key (certType), its name (certTypeStr), the certificate's own id and the image URL.
 */
public class RSImageBean {

    /**
     * Long rather than long, so an image without an id holds null instead of 0.
     */
    private Long id;
    private String attachId;
    private String certType;
    private String certTypeStr;
    private String certTypeId;
    private String fileUrl;

    /**
     * Leaves every field null until the setters fill them.
     */
    public RSImageBean() {
    }

    /**
     * Sets all six fields in one step, in the order id, attachId, certType, certTypeStr,
     * certTypeId, fileUrl. Swapping two String arguments would quietly store them in the wrong
     * fields.
     */
    public RSImageBean(Long id, String attachId, String certType, String certTypeStr, String certTypeId, String fileUrl) {
        this.id = id;
        this.attachId = attachId;
        this.certType = certType;
        this.certTypeStr = certTypeStr;
        this.certTypeId = certTypeId;
        this.fileUrl = fileUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertTypeStr() {
        return certTypeStr;
    }

    public void setCertTypeStr(String certTypeStr) {
        this.certTypeStr = certTypeStr;
    }

    public String getCertTypeId() {
        return certTypeId;
    }

    public void setCertTypeId(String certTypeId) {
        this.certTypeId = certTypeId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
