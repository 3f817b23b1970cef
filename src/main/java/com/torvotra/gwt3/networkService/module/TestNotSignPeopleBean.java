/*
 * Holds four strings for one person entry: a name, a group, a read state and an mJuQianCase value,
 * all set by the constructor in that order. Getters map null to an empty string, and setters
 * replace a value without checking it.
 */
package com.torvotra.gwt3.networkService.module;

public class TestNotSignPeopleBean {
    private String mName;
    private String mGroup;
    private String mReadState;
    private String mJuQianCase;

    /**
     * All four parameters are strings, so a swapped argument is not caught at compile time.
     */
    public TestNotSignPeopleBean(String mName, String mGroup, String mReadState, String mJuQianCase) {
        this.mName = mName;
        this.mGroup = mGroup;
        this.mReadState = mReadState;
        this.mJuQianCase = mJuQianCase;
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

    public String getmReadState() {
        return mReadState==null? "" : mReadState;
    }

    public void setmReadState(String mReadState) {
        this.mReadState = mReadState;
    }

    public String getmJuQianCase() {
        return mJuQianCase==null? "" : mJuQianCase;
    }

    public void setmJuQianCase(String mJuQianCase) {
        this.mJuQianCase = mJuQianCase;
    }
}
