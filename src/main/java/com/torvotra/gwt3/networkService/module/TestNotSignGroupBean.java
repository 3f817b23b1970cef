/*
 * Pairs a group name with a people count stored as a string; the constructor sets both, the
 * getters return an empty string in place of null, and the count is never parsed here.
 */
package com.torvotra.gwt3.networkService.module;

public class TestNotSignGroupBean {
    private String mGroupName;
    private String mPeopleNumber;

    public TestNotSignGroupBean(String mGroupName, String mPeopleNumber) {
        this.mGroupName = mGroupName;
        this.mPeopleNumber = mPeopleNumber;
    }

    public String getmGroupName() {
        return mGroupName==null? "" : mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public String getmPeopleNumber() {
        return mPeopleNumber==null? "" : mPeopleNumber;
    }

    public void setmPeopleNumber(String mPeopleNumber) {
        this.mPeopleNumber = mPeopleNumber;
    }
}
