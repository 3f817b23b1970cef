/*
 * Holds an image's id and path and is Parcelable so it can travel between Android components; the
 * two strings are written and read in the same order, id first.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One image of a leave or go-out application. */
public class Attachs implements Parcelable {
    private String attachId;
    private String attachPath;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public Attachs() {
    }

    /**
     * Must read attachId before attachPath to match writeToParcel; reversing either side swaps the
     * two values.
     */
    protected Attachs(Parcel in) {
        attachId = in.readString();
        attachPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attachId);
        dest.writeString(attachPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this exact public static name to rebuild Attachs objects and arrays from a
     * Parcel.
     */
    public static final Creator<Attachs> CREATOR = new Creator<Attachs>() {
        @Override
        public Attachs createFromParcel(Parcel source) {
            return new Attachs(source);
        }

        @Override
        public Attachs[] newArray(int size) {
            return new Attachs[size];
        }
    };
}
