/*
 * Describes one selectable person with name, department, phone, ids and display flags. It can be
 * copied with clone and compared by value. Most getters turn null into "", and equals and hashCode
 * both compare through those getters. As a result a null field and an empty-string field count as
 * the same. isShowRight is left out of both comparisons, so two people differing only in that flag
 * are equal.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.Objects;

public class ZBPerson implements Cloneable {
    /**
     * name and department start with a fixed placeholder text instead of null, so a new instance
     * shows that text until a real value is set.
     */
    private String name="请选择";
    private String department="请选择";
    private String userPhone;
    private String topLeft;
    private String userXid;
    private String departmentId="";
    private String userId;
    private String id;
    /**
     * Defaults to true; it affects neither equals nor hashCode.
     */
    private boolean isShowRight=true;
    private String smsStatus;

    /**
     * The one String getter with no null fallback, so it can return null; equals still works since
     * Objects.equals accepts nulls on both sides.
     */
    public String getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getUserId() {
        if(userId==null){
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDepartmentId() {
        if(departmentId==null){
            return "";
        }
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getTopLeft() {
        if(topLeft==null){
            return "";
        }
        return topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public boolean isShowRight() {
        return isShowRight;
    }

    public void setShowRight(boolean showRight) {
        isShowRight = showRight;
    }

    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        if(department==null){
            return "";
        }
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getUserPhone() {
        if(userPhone==null){
            return "";
        }
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserXid() {
        if(userXid==null){
            return "";
        }
        return userXid;
    }

    public void setUserXid(String userXid) {
        this.userXid = userXid;
    }

    public String getId() {
        if(id==null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Relies on Object.clone, a shallow field-by-field copy; with only Strings and a boolean as
     * fields, later setter calls on the copy do not change the original.
     */
    @Override
    public ZBPerson clone() throws CloneNotSupportedException {
        return (ZBPerson) super.clone();
    }

    /**
     * Compares getter results rather than fields. For example, a person with userPhone null and
     * another with userPhone "" both yield "" from getUserPhone and so compare equal on that
     * field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZBPerson)) return false;
        ZBPerson zbPerson = (ZBPerson) o;
        return Objects.equals(getName(), zbPerson.getName()) &&
                Objects.equals(getDepartment(), zbPerson.getDepartment()) &&
                Objects.equals(getUserPhone(), zbPerson.getUserPhone())&&
                Objects.equals(getTopLeft(), zbPerson.getTopLeft())&&
                Objects.equals(getDepartmentId(), zbPerson.getDepartmentId())&&
                Objects.equals(getUserId(), zbPerson.getUserId())&&
                Objects.equals(getId(), zbPerson.getId())&&
                Objects.equals(getSmsStatus(), zbPerson.getSmsStatus())&&
                Objects.equals(getUserXid(), zbPerson.getUserXid());
    }

    /**
     * Hashes the same nine getter values that equals compares, so equal objects get equal hashes.
     * The example pair with null and "" phones hashes alike too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getName(), getDepartment(), getUserPhone(),getTopLeft(),getUserXid(),
                getDepartmentId(),getUserId(),getId(),getSmsStatus());
    }
}
