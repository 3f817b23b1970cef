/*
 * Holds one dictionary entry with its id, parent id, key, name and value. Only name and value have
 * setters, so callers can change what an entry shows while its ids and key stay as received.
 */
package com.torvotra.gwt3.networkService.module;

/** One dictionary item. */
public class HouseholdType {
    private String dicId;
    private String parentId;
    private String itemKey;
    private String itemName;
    private String itemValue;

    public String getDicId() {
        return dicId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
