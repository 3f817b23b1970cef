/*
 * Carries one department name across a bundle. writeToParcel writes the single string, and CREATOR
 * rebuilds the object through the Parcel constructor, which reads it back. A null name survives
 * the round trip as null.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department that receives an announcement. Parcelable because the list is handed on in a bundle.
 */
public class ReceiveDoaminAndOrgs implements Parcelable {
    private String DOMAIN_ORG_NAME;

    public String getDOMAIN_ORG_NAME() {
        return DOMAIN_ORG_NAME;
    }

    public ReceiveDoaminAndOrgs() {
    }

    protected ReceiveDoaminAndOrgs(Parcel in) {
        this.DOMAIN_ORG_NAME = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DOMAIN_ORG_NAME);
    }

    /**
     * Android reads this static field by name to recreate instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ReceiveDoaminAndOrgs> CREATOR = new Parcelable.Creator<ReceiveDoaminAndOrgs>() {
        @Override
        public ReceiveDoaminAndOrgs createFromParcel(Parcel source) {
            return new ReceiveDoaminAndOrgs(source);
        }

        @Override
        public ReceiveDoaminAndOrgs[] newArray(int size) {
            return new ReceiveDoaminAndOrgs[size];
        }
    };
}
