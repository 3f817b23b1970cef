package com.torvotra.gwt3.apply.attendance.registration.addressSelect.db;

/**
 * One row of the region table: a province, city, county or street. srId is its region code,
 * pId the srId of its parent ("0" for a province).
 */
public class LocationAddressSelect {

    private String name;
    private String pId;
    private String grade;
    private String isMin;
    private String srId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsMin(String isMin) {
        this.isMin = isMin;
    }

    public String getSrId() {
        return srId;
    }

    public void setSrId(String srId) {
        this.srId = srId;
    }
}
