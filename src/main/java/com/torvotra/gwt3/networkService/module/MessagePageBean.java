/*
 * Holds one app row with its counts and moves it through a Parcel. Its three ints and three
 * strings are written by writeToParcel and read by the protected constructor in the same order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app row of the message tab. Parcelable because it is handed to the notice lists in a bundle.
 */
public class MessagePageBean implements Parcelable {
    /**
     * APP_ID, ALL_COUNT and UNREAD_COUNT are ints, so a missing value reads as 0, not null.
     */
    private int APP_ID;
    private String APP_NAME;
    private String TITLE;
    private String CREATE_TIME;
    /**
     * No check ties UNREAD_COUNT to ALL_COUNT, so an unread count above the total passes through
     * as is.
     */
    private int ALL_COUNT;
    private int UNREAD_COUNT;

    public int getAPP_ID() {
        return APP_ID;
    }

    public String getAPP_NAME() {
        return APP_NAME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public int getALL_COUNT() {
        return ALL_COUNT;
    }

    public int getUNREAD_COUNT() {
        return UNREAD_COUNT;
    }

    public MessagePageBean() {
    }

    protected MessagePageBean(Parcel in) {
        // The mixed order of ints and strings, with APP_ID first and the two counts last, must
        // mirror writeToParcel exactly. Otherwise every later value shifts.
        this.APP_ID = in.readInt();
        this.APP_NAME = in.readString();
        this.TITLE = in.readString();
        this.CREATE_TIME = in.readString();
        this.ALL_COUNT = in.readInt();
        this.UNREAD_COUNT = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.APP_ID);
        dest.writeString(this.APP_NAME);
        dest.writeString(this.TITLE);
        dest.writeString(this.CREATE_TIME);
        dest.writeInt(this.ALL_COUNT);
        dest.writeInt(this.UNREAD_COUNT);
    }

    public static final Parcelable.Creator<MessagePageBean> CREATOR = new Parcelable.Creator<MessagePageBean>() {
        @Override
        public MessagePageBean createFromParcel(Parcel source) {
            return new MessagePageBean(source);
        }

        @Override
        public MessagePageBean[] newArray(int size) {
            return new MessagePageBean[size];
        }
    };
}
