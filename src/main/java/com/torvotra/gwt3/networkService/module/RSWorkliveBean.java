/*
 * Holds one work history entry that the screen edits through setters and compares against a copy.
 * clone takes a shallow field copy at load time, and equals and hashCode later tell whether the
 * entered values changed. All fields are Strings or a boolean, so setting a field on one object
 * never changes the other.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.Objects;

/**
 * One work history entry on the work history screen of a personnel record; the list is sent as it
 * is.
 */
public class RSWorkliveBean implements Cloneable {
    /**
     * id has a setter but no getter; in this class only equals and hashCode read it.
     */
    private String id;
    private String orgName;
    private String duty;
    private String startDate;
    private String endDate;
    private String topLeft;
    private boolean isShowRight;

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public boolean getIsShowRight() {
        return isShowRight;
    }

    public void setIsShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }

    /**
     * Object.clone copies every field as it is. CloneNotSupportedException is never thrown here,
     * because the class implements Cloneable.
     */
    @Override
    public RSWorkliveBean clone() throws CloneNotSupportedException {
        return (RSWorkliveBean) super.clone();
    }

    /**
     * Compares the entered data and the title, not isShowRight, so an untouched entry equals the
     * copy taken when it was loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RSWorkliveBean)) return false;
        RSWorkliveBean that = (RSWorkliveBean) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(orgName, that.orgName) &&
            Objects.equals(duty, that.duty) &&
            Objects.equals(startDate, that.startDate) &&
            Objects.equals(endDate, that.endDate) &&
            Objects.equals(topLeft, that.topLeft);
    }

    /**
     * Hashes the same six fields that equals compares, so equal entries keep equal hashes. The
     * dates are compared as text, so two different spellings of one day count as different.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, orgName, duty, startDate, endDate, topLeft);
    }
}
