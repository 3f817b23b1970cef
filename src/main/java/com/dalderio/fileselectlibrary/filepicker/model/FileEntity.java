/*
 * Carries one chosen file's path through the activity result. writeToParcel writes only the path
 * string, and CREATOR reads it back in the same order, so any added field must be written and read
 * in both places in matching order.
 */
package com.dalderio.fileselectlibrary.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file chosen in FilePickerActivity; the picker returns a list of them under
 * "selectFileResult".
 */
public class FileEntity implements Parcelable {
    private final String mPath;

    public FileEntity(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
    }

    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel source) {
            return new FileEntity(source.readString());
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
