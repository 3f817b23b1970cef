/*
 * Holds a duty-matter draft as a mutable bean made of a Long id, four int choices and eight
 * strings for unit, reporter name and phone, title, region, region code, address and content. The
 * no-argument constructor leaves the four choices at -1 and everything else null. The full
 * constructor sets all thirteen fields in one call, so a stored row can be rebuilt at once.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * A duty matter being written on the add-matter screen, kept as a local draft (one row).
 * The four dictionary choices are -1 until one is chosen.
 */
public class NewAddDuty {

    /**
     * A boxed Long, so it can be null, unlike the primitive choices below. An unset id stays null,
     * not 0.
     */
    private Long id;
    /**
     * A test for whether a choice was made must compare with -1, because this initializer replaces
     * the usual int default of 0.
     */
    private int source = -1;//来源
    private int type = -1;//类别
    private int emergencyLevel = -1;//紧急程度
    private int secretDegree = -1;//涉密程度
    private String unitName;//单位
    private String userName;
    private String userPhone;
    private String itemTitle;
    /**
     * itemRegion is display text and itemRegionCode is its code. They have separate setters, so
     * changing one without the other leaves them out of step.
     */
    private String itemRegion;//省/市/区
    private String itemRegionCode;//区编码
    private String itemAddress;
    private String itemContent;

    public NewAddDuty() {
    }

    /**
     * Takes all thirteen values by position. source, type, emergencyLevel and secretDegree are
     * four adjacent ints, so two swapped arguments still compile and silently store the wrong
     * choices.
     */
    public NewAddDuty(Long id, int source, int type, int emergencyLevel, int secretDegree, String unitName, String userName, String userPhone, String itemTitle, String itemRegion, String itemRegionCode, String itemAddress, String itemContent) {
        this.id = id;
        this.source = source;
        this.type = type;
        this.emergencyLevel = emergencyLevel;
        this.secretDegree = secretDegree;
        this.unitName = unitName;
        this.userName = userName;
        this.userPhone = userPhone;
        this.itemTitle = itemTitle;
        this.itemRegion = itemRegion;
        this.itemRegionCode = itemRegionCode;
        this.itemAddress = itemAddress;
        this.itemContent = itemContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(int emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public int getSecretDegree() {
        return secretDegree;
    }

    public void setSecretDegree(int secretDegree) {
        this.secretDegree = secretDegree;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemRegion() {
        return itemRegion;
    }

    public void setItemRegion(String itemRegion) {
        this.itemRegion = itemRegion;
    }

    public String getItemRegionCode() {
        return itemRegionCode;
    }

    public void setItemRegionCode(String itemRegionCode) {
        this.itemRegionCode = itemRegionCode;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }
}
