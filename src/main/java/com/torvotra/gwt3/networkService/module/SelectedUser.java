/*
 * Plain holder for one chosen user's phone, organisation id and organisation name, user id, record
 * id and real name. It has no parcel support and no null handling.
 */
package com.torvotra.gwt3.networkService.module;

public class SelectedUser {

    private String MOBILE_PHONE;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     * The String getters can return null, unlike the classes beside it, which return "".
     */
    private int ORG_ID;
    private String ORG_ALL_NAME;
    private int USER_ID;
    private int ID;
    private String REAL_NAME;

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public void setORG_ID(int ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public int getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    public String getORG_ALL_NAME() {
        return ORG_ALL_NAME;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }
}
