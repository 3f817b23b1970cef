/*
 * Holds device details as plain fields with getters and setters, with no logic beyond defaults.
 * Every String getter returns an empty string instead of null, so callers can concatenate or
 * compare without null checks. The two boolean flags stay false until their setters are called.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * 拿到的设备信息
 */

public class DeviceInfo {
    /**设备是否可用*/
    private boolean available;
    /**设备平台*/
    private String platform;
    /**设备平台版本号*/
    private String version;
    /**设备唯一标识*/
    private String uuid;
    /**
     * Kept as a plain string like the other text fields, and getCordova returns an empty string
     * while it is unset.
     */
    private String cordova;
    /**厂商*/
    private String manufacturer;
    /**设备型号*/
    private String model;
    /**设备是否为模拟器*/
    private boolean isVirtual;
    /**序列号*/
    private String serial;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getPlatform() {
        return platform==null?"":platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version==null?"":version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUuid() {
        return uuid==null?"":uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCordova() {
        return cordova==null?"":cordova;
    }

    public void setCordova(String cordova) {
        this.cordova = cordova;
    }

    public String getModel() {
        return model==null?"":model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer==null?"":manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * The parameter is named being but is stored into isVirtual, which isVirtual() reads back; it
     * is false until this is called.
     */
    public void setVirtual(boolean being) {
        isVirtual = being;
    }

    public String getSerial() {
        return serial==null?"":serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
