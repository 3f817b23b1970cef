/*
 * Holds one row as a record with a nullable Long id and seven values. It is built either empty and
 * filled through setters, or all at once through the full constructor.
 */
package com.torvotra.gwt3.networkService.module;

/** One concurrent post (jianzhi) row, stored with greenDAO (BaseJianZhiDataDao). */
public class BaseJianZhiData {
    /**
     * A boxed Long, so it can be null for a row that has no id yet, unlike newID, which is a
     * primitive and defaults to 0.
     */
    private Long id;
    private String topLeft;
    private boolean isShowRight;
    private String concurrentDate;
    private String deptId;
    private String duty;
    private int newID;
    private String deptName;

    public BaseJianZhiData() {
    }

    /**
     * Arguments come in field order (id, topLeft, isShowRight, concurrentDate, deptId, duty,
     * newID, deptName); because five of them are Strings, swapping two at a call site still
     * compiles and stores values in the wrong fields.
     */
    public BaseJianZhiData(Long id, String topLeft, boolean isShowRight, String concurrentDate, String deptId,
            String duty, int newID, String deptName) {
        this.id = id;
        this.topLeft = topLeft;
        this.isShowRight = isShowRight;
        this.concurrentDate = concurrentDate;
        this.deptId = deptId;
        this.duty = duty;
        this.newID = newID;
        this.deptName = deptName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    /**
     * Returns false for a row built with the empty constructor whose flag was never set.
     */
    public boolean getIsShowRight() {
        return isShowRight;
    }

    public void setIsShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }

    public String getConcurrentDate() {
        return concurrentDate;
    }

    public void setConcurrentDate(String concurrentDate) {
        this.concurrentDate = concurrentDate;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getNewID() {
        return newID;
    }

    public void setNewID(int newID) {
        this.newID = newID;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
