/*
 * Carries a signing record of four strings (sign time, attachment path, real name and attachment
 * id) and makes it Parcelable. The getters substitute an empty string for null, while the stored
 * fields, and therefore what is parcelled, keep null. writeToParcel and the Parcel constructor
 * share one field order, which must stay identical.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgNoticeSignBean implements Parcelable{

    private String SIGN_TIME;
    private String ATTACH_PATH;
    private String REAL_NAME;
    private String ATTACH_ID;

    public String getSIGN_TIME() {
        return SIGN_TIME == null?"":SIGN_TIME;
    }

    public void setSIGN_TIME(String SIGN_TIME) {
        this.SIGN_TIME = SIGN_TIME;
    }

    public String getATTACH_PATH() {
        return ATTACH_PATH== null?"":ATTACH_PATH;
    }

    public void setATTACH_PATH(String ATTACH_PATH) {
        this.ATTACH_PATH = ATTACH_PATH;
    }

    public String getREAL_NAME() {
        return REAL_NAME== null?"":REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getATTACH_ID() {
        return ATTACH_ID== null?"":ATTACH_ID;
    }

    public void setATTACH_ID(String ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes SIGN_TIME, ATTACH_PATH, REAL_NAME, then ATTACH_ID. The Parcel constructor depends on
     * exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SIGN_TIME);
        dest.writeString(this.ATTACH_PATH);
        dest.writeString(this.REAL_NAME);
        dest.writeString(this.ATTACH_ID);
    }

    public MsgNoticeSignBean() {
    }

    /**
     * Reads are positional, so an order that differs from writeToParcel would silently swap values
     * such as ATTACH_PATH and ATTACH_ID.
     */
    protected MsgNoticeSignBean(Parcel in) {
        this.SIGN_TIME = in.readString();
        this.ATTACH_PATH = in.readString();
        this.REAL_NAME = in.readString();
        this.ATTACH_ID = in.readString();
    }

    /**
     * Rebuilds instances when Android unparcels this type; newArray yields an array of nulls.
     */
    public static final Parcelable.Creator<MsgNoticeSignBean> CREATOR = new Parcelable.Creator<MsgNoticeSignBean>() {
        @Override
        public MsgNoticeSignBean createFromParcel(Parcel source) {
            return new MsgNoticeSignBean(source);
        }

        @Override
        public MsgNoticeSignBean[] newArray(int size) {
            return new MsgNoticeSignBean[size];
        }
    };
}
