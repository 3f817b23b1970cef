/*
 * Holds four strings for one notice row, mTittle, mName, mGroup and mTime, all set through the
 * constructor in that order. Getters return an empty string for a null field, and setters
 * overwrite without any check, so time values stay in whatever text form the caller passed.
 */
package com.torvotra.gwt3.networkService.module;

public class TestNoticeSelectBean {
    private String mTittle;
    private String mName;
    private String mGroup;
    private String mTime;

    public TestNoticeSelectBean(String mTittle, String mName, String mGroup, String mTime) {
        this.mTittle = mTittle;
        this.mName = mName;
        this.mGroup = mGroup;
        this.mTime = mTime;
    }

    public String getmTittle() {
        return mTittle==null? "" : mTittle;
    }

    public void setmTittle(String mTittle) {
        this.mTittle = mTittle;
    }

    public String getmName() {
        return mName==null? "" : mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmGroup() {
        return mGroup==null? "" : mGroup;
    }

    public void setmGroup(String mGroup) {
        this.mGroup = mGroup;
    }

    public String getmTime() {
        return mTime==null? "" : mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }
}
