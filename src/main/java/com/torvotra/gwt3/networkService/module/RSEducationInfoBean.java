/*
 * Holds one education entry that the screen edits through setters and compares against a copy.
 * clone takes a shallow field copy at load time, and equals and hashCode later tell whether the
 * entered values changed. Each field is a String, a long or a boolean, so the copy shares only
 * immutable strings, and setting a field on one object never changes the other.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.Objects;

/**
 * One education entry on the education screen of a personnel record; the list is sent as it is.
 */
public class RSEducationInfoBean implements Cloneable {
    /**
     * id has a setter but no getter; in this class only equals and hashCode read it.
     */
    private String id;
    private String orgName;
    private String major;
    /**
     * education is set but has no getter. equals and hashCode box it, so two entries with
     * education 3 compare equal as Long values.
     */
    private long education;
    private String educationName;
    private String startTime;
    private String endTime;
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

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setEducation(long education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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
    public RSEducationInfoBean clone() throws CloneNotSupportedException {
        return (RSEducationInfoBean) super.clone();
    }

    /**
     * Compares the entered data and the title, not isShowRight, so an untouched entry equals the
     * copy taken when it was loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RSEducationInfoBean)) return false;
        RSEducationInfoBean that = (RSEducationInfoBean) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(orgName, that.orgName) &&
            Objects.equals(major, that.major) &&
            Objects.equals(education, that.education) &&
            Objects.equals(educationName, that.educationName) &&
            Objects.equals(startTime, that.startTime) &&
            Objects.equals(endTime, that.endTime) &&
            Objects.equals(topLeft, that.topLeft);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal entries keep equal hashes
     * whatever isShowRight holds.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, orgName, major, education, educationName, startTime, endTime, topLeft);
    }
}
