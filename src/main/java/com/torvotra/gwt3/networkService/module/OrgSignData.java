/*
 * Holds twelve fields, eleven strings and one boxed Long, under upper-case names that the accessor
 * names repeat as they stand. String getters return "" for null, while the Long getter returns the
 * raw value. writeToParcel and the Parcel constructor share one field order, with the Long at the
 * sixth position written and read as a tagged value so that null can pass through.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgSignData implements Parcelable {

    /**
     * Field names are upper snake case, and the getter and setter names copy them unchanged, for
     * example getMOBILE_PHONE.
     */
    private String MOBILE_PHONE;
    private String RECEIVE_USER;
    //岗位id
    private String RECEIVE_ORG_ID;
    private String DUTY;
    private String ORG_ALL_NAME;
    //用户id
    private Long USER_ID;
    private String CREATE_TIME;
    //用户name
    private String USER_NAME;
    private String HEAD_PORTRAIT;
    private String REAL_NAME;
    private String ATTACH_ID;
    private String PHONE;

    /**
     * Each string getter here returns "" when its field is null; the one exception is getUSER_ID,
     * which has no such fallback.
     */
    public String getMOBILE_PHONE() {
        return MOBILE_PHONE==null?"":MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getRECEIVE_USER() {
        return RECEIVE_USER==null?"":RECEIVE_USER;
    }

    public void setRECEIVE_USER(String RECEIVE_USER) {
        this.RECEIVE_USER = RECEIVE_USER;
    }

    public String getRECEIVE_ORG_ID() {
        return RECEIVE_ORG_ID==null?"":RECEIVE_ORG_ID;
    }

    public void setRECEIVE_ORG_ID(String RECEIVE_ORG_ID) {
        this.RECEIVE_ORG_ID = RECEIVE_ORG_ID;
    }

    public String getDUTY() {
        return DUTY==null?"":DUTY;
    }

    public void setDUTY(String DUTY) {
        this.DUTY = DUTY;
    }

    public String getORG_ALL_NAME() {
        return ORG_ALL_NAME==null?"":ORG_ALL_NAME;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    /**
     * Returns the boxed value as stored, possibly null; assigning it to a primitive long unboxes
     * it and throws NullPointerException when it is null.
     */
    public Long getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Long USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME==null?"":CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getUSER_NAME() {
        return USER_NAME==null?"":USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT==null?"":HEAD_PORTRAIT;
    }

    public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
        this.HEAD_PORTRAIT = HEAD_PORTRAIT;
    }

    public String getREAL_NAME() {
        return REAL_NAME==null?"":REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getATTACH_ID() {
        return ATTACH_ID==null?"":ATTACH_ID;
    }

    public void setATTACH_ID(String ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }

    public String getPHONE() {
        return PHONE==null?"":PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     * No-arg constructor leaves every field null, so the string getters return "" and getUSER_ID
     * returns null until setters run.
     */
    public OrgSignData() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve writes in a fixed order; the Parcel constructor must read them in the same order,
        // with USER_ID at the sixth position.
        dest.writeString(this.MOBILE_PHONE);
        dest.writeString(this.RECEIVE_USER);
        dest.writeString(this.RECEIVE_ORG_ID);
        dest.writeString(this.DUTY);
        dest.writeString(this.ORG_ALL_NAME);
        // writeValue is used instead of writeLong because the field is a nullable Long: writeValue
        // writes a type tag before the value, so null is recorded as null instead of failing on
        // unboxing.
        dest.writeValue(this.USER_ID);
        dest.writeString(this.CREATE_TIME);
        dest.writeString(this.USER_NAME);
        dest.writeString(this.HEAD_PORTRAIT);
        dest.writeString(this.REAL_NAME);
        dest.writeString(this.ATTACH_ID);
        dest.writeString(this.PHONE);
    }

    protected OrgSignData(Parcel in) {
        this.MOBILE_PHONE = in.readString();
        this.RECEIVE_USER = in.readString();
        this.RECEIVE_ORG_ID = in.readString();
        this.DUTY = in.readString();
        this.ORG_ALL_NAME = in.readString();
        // readValue reads the tag written by writeValue and returns a Long or null; the cast
        // matches that tag only when this read sits at the same sixth position as the write.
        this.USER_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.CREATE_TIME = in.readString();
        this.USER_NAME = in.readString();
        this.HEAD_PORTRAIT = in.readString();
        this.REAL_NAME = in.readString();
        this.ATTACH_ID = in.readString();
        this.PHONE = in.readString();
    }

    /**
     * Static CREATOR used by Android to unparcel; newArray gives an array of nulls.
     */
    public static final Parcelable.Creator<OrgSignData> CREATOR = new Parcelable.Creator<OrgSignData>() {
        @Override
        public OrgSignData createFromParcel(Parcel source) {
            return new OrgSignData(source);
        }

        @Override
        public OrgSignData[] newArray(int size) {
            return new OrgSignData[size];
        }
    };
}
