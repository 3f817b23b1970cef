/*
 * Holds one contract entry that the screen edits through setters and compares against a copy.
 * clone takes a shallow field copy when the entry is loaded, and equals and hashCode later tell
 * whether the entered values changed. Every field is a String or a boolean, so the copy shares
 * only immutable strings, and setting a field on one object never shows in the other.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.Objects;

/**
 * One contract entry on the contract screen of a personnel record; the list is sent as it is.
 */
public class RSContractBean implements Cloneable {
    /**
     * id has a setter but no getter; in this class only equals and hashCode read it.
     */
    private String id;
    private String contractNumber;
    private String startTime;
    private String endTime;
    private String contractPeriod;
    /**
     * contractPeriodStr is also left out of equals and hashCode, so two entries that differ only
     * here compare equal.
     */
    private String contractPeriodStr;
    private String topLeftStr;
    private boolean isShowRight;

    public void setId(String id) {
        this.id = id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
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

    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getContractPeriodStr() {
        return contractPeriodStr;
    }

    public void setContractPeriodStr(String contractPeriodStr) {
        this.contractPeriodStr = contractPeriodStr;
    }

    public String getTopLeftStr() {
        return topLeftStr;
    }

    public void setTopLeftStr(String topLeftStr) {
        this.topLeftStr = topLeftStr;
    }

    public boolean getIsShowRight() {
        return isShowRight;
    }

    public void setIsShowRight(boolean isShowRight) {
        this.isShowRight = isShowRight;
    }

    /**
     * Object.clone copies each field as it is. CloneNotSupportedException is never thrown here,
     * because the class implements Cloneable.
     */
    @Override
    public RSContractBean clone() throws CloneNotSupportedException {
        return (RSContractBean) super.clone();
    }

    /**
     * Compares the entered data and the title, not isShowRight, so an untouched entry equals the
     * copy taken when it was loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RSContractBean)) return false;
        RSContractBean that = (RSContractBean) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(contractNumber, that.contractNumber) &&
            Objects.equals(startTime, that.startTime) &&
            Objects.equals(endTime, that.endTime) &&
            Objects.equals(contractPeriod, that.contractPeriod) &&
            Objects.equals(topLeftStr, that.topLeftStr);
    }

    /**
     * Hashes the same six fields that equals compares, so equal entries always give equal hashes.
     * For example, two entries that differ only in isShowRight or contractPeriodStr hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, contractNumber, startTime, endTime, contractPeriod, topLeftStr);
    }
}
