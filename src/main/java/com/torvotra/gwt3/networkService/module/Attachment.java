/*
 * Describes a stored file by six strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One stored file (certificate images, think-report files). */
public class Attachment implements Parcelable {
    private String id;
    private String attaPath;
    private String attaSize;
    private String originalName;
    private String smallImgName;
    private String storeName;

    public String getId() {
        return id;
    }

    public String getAttaPath() {
        return attaPath;
    }

    public String getAttaSize() {
        return attaSize;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getSmallImgName() {
        return smallImgName;
    }

    public String getStoreName() {
        return storeName;
    }

    public Attachment() {
    }

    /**
     * Reads must follow exactly the order writeToParcel uses; swapping or adding a field on one
     * side only would shift every later string into the wrong field.
     */
    protected Attachment(Parcel in) {
        id = in.readString();
        attaPath = in.readString();
        attaSize = in.readString();
        originalName = in.readString();
        smallImgName = in.readString();
        storeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(attaPath);
        dest.writeString(attaSize);
        dest.writeString(originalName);
        dest.writeString(smallImgName);
        dest.writeString(storeName);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Attachment objects and arrays from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
