/*
 * Holds one family member entry that the screen edits through setters and compares against a copy.
 * clone takes a shallow field copy at load time, and equals and hashCode later tell whether the
 * entered values changed. Each field is a String, a long or a boolean, so the copy shares only
 * immutable strings, and setting a field on one object never changes the other.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.Objects;

/**
 * One family member entry on the family screen of a personnel record; the list is sent as it is.
 */
public class RSFamilyInfoData implements Cloneable {
    /**
     * id has a setter but no getter; in this class only equals and hashCode read it.
     */
    private String id;
    private String name;
    /**
     * relationship has a setter but no getter. equals and hashCode box it as a Long, so two
     * entries with relationship 2 compare equal by value.
     */
    private long relationship;
    private String relationshipName;
    private String unit;
    private String dept;
    private String duty;
    private String phone;
    private String topLeft;
    private boolean isShowRight;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationship(long relationship) {
        this.relationship = relationship;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
    public RSFamilyInfoData clone() throws CloneNotSupportedException {
        return (RSFamilyInfoData) super.clone();
    }

    /**
     * Compares the entered data and the title, not isShowRight, so an untouched entry equals the
     * copy taken when it was loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RSFamilyInfoData)) return false;
        RSFamilyInfoData that = (RSFamilyInfoData) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(relationship, that.relationship) &&
            Objects.equals(relationshipName, that.relationshipName) &&
            Objects.equals(unit, that.unit) &&
            Objects.equals(dept, that.dept) &&
            Objects.equals(duty, that.duty) &&
            Objects.equals(phone, that.phone) &&
            Objects.equals(topLeft, that.topLeft);
    }

    /**
     * Hashes the same nine fields that equals compares, so equal entries keep equal hashes
     * whatever isShowRight holds.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, relationship, relationshipName, unit, dept, duty, phone, topLeft);
    }
}
