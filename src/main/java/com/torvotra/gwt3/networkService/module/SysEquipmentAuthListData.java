/*
 * Wraps the device list found under the key sysEquipmentAuthList. The getter returns that list, or
 * null when the reply has no such key.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * The data part of SysEquipmentAuthListResponse.
 */
public class SysEquipmentAuthListData {
    private List<SysEquipmentAuthList> sysEquipmentAuthList;

    public List<SysEquipmentAuthList> getSysEquipmentAuthList() {
        return sysEquipmentAuthList;
    }
}
