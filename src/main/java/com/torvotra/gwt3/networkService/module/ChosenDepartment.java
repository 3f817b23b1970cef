/*
 * Holds one entry of a selection: an int type, two locating strings, and slots for either a
 * department or a person, all set and read through plain setters and getters.
 */
package com.torvotra.gwt3.networkService.module;

/** One chosen unit or person on the chosen-list screens; key and firstId locate it in the selection. */
public class ChosenDepartment {
    /**
     * Defaults to 0 until setType runs.
     */
    private int type;
    private String key;
    private String firstId;
    /**
     * Both department and person can be set at once, and nothing here ties either one to the type
     * value, so callers decide which slot to read.
     */
    private SelectDepartmentUnderGroup department;
    private SelectPersonDatas person;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public SelectDepartmentUnderGroup getDepartment() {
        return department;
    }

    public void setDepartment(SelectDepartmentUnderGroup department) {
        this.department = department;
    }

    public SelectPersonDatas getPerson() {
        return person;
    }

    public void setPerson(SelectPersonDatas person) {
        this.person = person;
    }
}
