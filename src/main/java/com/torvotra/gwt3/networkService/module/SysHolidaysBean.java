/*
 * Holds one calendar-day record: day, week, month and year numbers, a date string, type and name
 * strings, flags kept as int or String, a list of DutySchedulingList entries, plus mDataType and
 * keyOrder. Getters replace a null string with "" and a null list with a new empty list. equals
 * and hashCode compare all fourteen fields through those getters, so null and empty count as the
 * same value.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SysHolidaysBean {

    /**
     * Compares all fourteen fields. The list goes through Objects.equals, so two beans match only
     * when their lists hold equal DutySchedulingList elements in the same order, which depends on
     * that type's own equals. A null list equals an empty one because the getter turns null into
     * an empty list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SysHolidaysBean)) return false;
        SysHolidaysBean that = (SysHolidaysBean) o;
        return getDay() == that.getDay() &&
                getIsVacation() == that.getIsVacation() &&
                getMonth() == that.getMonth() &&
                getWeek() == that.getWeek() &&
                getYear() == that.getYear() &&
                getmDataType() == that.getmDataType() &&
                getKeyOrder() == that.getKeyOrder() &&
                Objects.equals(getDutySchedulingList(), that.getDutySchedulingList()) &&
                Objects.equals(getExplain(), that.getExplain()) &&
                Objects.equals(getHdate(), that.getHdate()) &&
                Objects.equals(getHtype(), that.getHtype()) &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getHolidayName(), that.getHolidayName()) &&
                Objects.equals(getIsLegal(), that.getIsLegal());
    }

    /**
     * Hashes the same fourteen getter values as equals, so equal beans hash alike. Because the
     * list's contents feed the hash, changing that list while the bean sits in a HashSet or serves
     * as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getDay(), getDutySchedulingList(), getExplain(), getHdate(), getHtype(), getId(), getIsVacation(), getHolidayName(), getMonth(), getWeek(), getYear(), getmDataType(), getKeyOrder(), getIsLegal());
    }

    /**
     * Starts at 1, unlike the other ints, which start at 0. It counts in equality, so two beans
     * that differ only in mDataType are not equal.
     */
    private int mDataType = 1;
    /**
     * A long that is part of equals and hashCode, so it belongs to the bean's identity.
     */
    private long keyOrder;
    private int day;
    private List<DutySchedulingList> dutySchedulingList;
    private String explain;
    private String hdate;
    private String htype;
    private String id;
    private int isVacation;
    private String holidayName;
    private int month;
    private int week;
    private int year;
    private String isLegal;
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * While the field is null, this returns a new empty list on each call without storing it, so
     * items added to the returned list are dropped. Call setDutySchedulingList to keep a list.
     */
    public List<DutySchedulingList> getDutySchedulingList() {
        return dutySchedulingList==null? new ArrayList<>() : dutySchedulingList;
    }

    public void setDutySchedulingList(List<DutySchedulingList> dutySchedulingList) {
        this.dutySchedulingList = dutySchedulingList;
    }

    public String getExplain() {
        return explain==null?"":explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getHdate() {
        return hdate==null?"":hdate;
    }

    public void setHdate(String hdate) {
        this.hdate = hdate;
    }

    public String getHtype() {
        return htype==null?"":htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    /**
     * id is a String compared through this getter, so a null id and an empty id are treated as the
     * same value.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsVacation() {
        return isVacation;
    }

    public void setIsVacation(int isVacation) {
        this.isVacation = isVacation;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getmDataType() {
        return mDataType;
    }

    public void setmDataType(int mDataType) {
        this.mDataType = mDataType;
    }

    public long getKeyOrder() {
        return keyOrder;
    }

    public void setKeyOrder(long keyOrder) {
        this.keyOrder = keyOrder;
    }

    public String getHolidayName() {
        return holidayName==null?"":holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }


    public String getIsLegal() {
        return isLegal==null?"":isLegal;
    }

    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

}
