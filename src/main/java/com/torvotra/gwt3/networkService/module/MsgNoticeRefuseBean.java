/*
 * Carries a refusal record of four string fields (reason, time, attachment path and real name) as
 * a Parcelable. The getters turn null into an empty string, but writeToParcel writes the raw
 * fields, so a null stays null across a Parcel round trip. The write order in writeToParcel and
 * the read order in the Parcel constructor must match field for field.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgNoticeRefuseBean implements Parcelable{

    private String REFUSE_REASON;
    private String REFUSE_TIME;
    private String ATTACH_PATH;
    private String REAL_NAME;

    public String getREFUSE_REASON() {
        return REFUSE_REASON == null?"":REFUSE_REASON;
    }

    public void setREFUSE_REASON(String REFUSE_REASON) {
        this.REFUSE_REASON = REFUSE_REASON;
    }

    public String getREFUSE_TIME() {
        return REFUSE_TIME== null?"":REFUSE_TIME;
    }

    public void setREFUSE_TIME(String REFUSE_TIME) {
        this.REFUSE_TIME = REFUSE_TIME;
    }

    public String getATTACH_PATH() {
        return ATTACH_PATH== null?"":ATTACH_PATH;
    }

    public void setATTACH_PATH(String ATTACH_PATH) {
        this.ATTACH_PATH = ATTACH_PATH;
    }

    public String getREAL_NAME() {
        return REAL_NAME == null?"":REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    /**
     * Returns 0 because none of the four fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.REFUSE_REASON);
        dest.writeString(this.REFUSE_TIME);
        dest.writeString(this.ATTACH_PATH);
        dest.writeString(this.REAL_NAME);
    }

    public MsgNoticeRefuseBean() {
    }

    /**
     * Reads the four strings in the same order writeToParcel wrote them. Changing only one side
     * shifts every later value into the wrong field.
     */
    protected MsgNoticeRefuseBean(Parcel in) {
        this.REFUSE_REASON = in.readString();
        this.REFUSE_TIME = in.readString();
        this.ATTACH_PATH = in.readString();
        this.REAL_NAME = in.readString();
    }

    /**
     * Lets Android rebuild the bean from a Parcel through the protected constructor. newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<MsgNoticeRefuseBean> CREATOR = new Parcelable.Creator<MsgNoticeRefuseBean>() {
        @Override
        public MsgNoticeRefuseBean createFromParcel(Parcel source) {
            return new MsgNoticeRefuseBean(source);
        }

        @Override
        public MsgNoticeRefuseBean[] newArray(int size) {
            return new MsgNoticeRefuseBean[size];
        }
    };
}
