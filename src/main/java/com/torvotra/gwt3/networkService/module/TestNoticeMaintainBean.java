/*
 * Holds six strings for one notice row, all set by the constructor and each replaceable by a
 * setter, with every getter returning an empty string where the field is null. It carries the four
 * fields of TestNoticeSelectBean plus mState and mCheck, with the same names and getters, though
 * the two classes share no type.
 */
package com.torvotra.gwt3.networkService.module;

public class TestNoticeMaintainBean {
    private String mTittle;
    private String mName;
    private String mGroup;
    private String mTime;
    private String mState;
    private String mCheck;

    /**
     * Parameter order is title, name, group, time, state, check; all are strings, so a swapped
     * argument still compiles.
     */
    public TestNoticeMaintainBean(String mTittle, String mName, String mGroup, String mTime, String mState, String mCheck) {
        this.mTittle = mTittle;
        this.mName = mName;
        this.mGroup = mGroup;
        this.mTime = mTime;
        this.mState = mState;
        this.mCheck = mCheck;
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

    public String getmState() {
        return mState==null? "" : mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public String getmCheck() {
        return mCheck==null? "" : mCheck;
    }

    public void setmCheck(String mCheck) {
        this.mCheck = mCheck;
    }
}
