/*
 * Maps the device-list reply. result and msg read as empty strings when missing, so callers can
 * compare them without null checks. getData can still return null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply listing the devices allowed to log in.
 */
public class SysEquipmentAuthListResponse {
    private String result;
    private String msg;
    private SysEquipmentAuthListData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public SysEquipmentAuthListData getData() {
        return data;
    }
}
