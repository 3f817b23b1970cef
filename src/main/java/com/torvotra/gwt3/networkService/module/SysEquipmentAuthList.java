/*
 * Holds one entry of the allowed-device list. Four read-only fields are filled by Gson from keys
 * of the same names, since they have no setters. The two boolean flags change only through their
 * setters.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * One allowed device; canSelect and select are the screen's own state.
 */
public class SysEquipmentAuthList {
    private String id;
    private String equipmentUuid;
    private String equipmentName;
    private String lastLoginTime;
    /**
     * Both flags start false on a new object and keep that value until a setter runs.
     */
    private boolean canSelect;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getEquipmentUuid() {
        return equipmentUuid;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
