/*
 * Holds a language entry's id, language and grade strings and carries them through a Parcel. The
 * protected constructor reads the three values in the order writeToParcel wrote them.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One language an employee speaks. */
public class HrEmpLanguage implements Parcelable {
    private String id;
    private String language;
    private String grade;

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getGrade() {
        return grade;
    }

    public HrEmpLanguage() {
    }

    protected HrEmpLanguage(Parcel in) {
        id = in.readString();
        language = in.readString();
        // grade is kept as text exactly as received and is never checked or ranked. A null grade
        // survives the round trip as null.
        grade = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(language);
        dest.writeString(grade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpLanguage> CREATOR = new Creator<HrEmpLanguage>() {
        @Override
        public HrEmpLanguage createFromParcel(Parcel source) {
            return new HrEmpLanguage(source);
        }

        @Override
        public HrEmpLanguage[] newArray(int size) {
            return new HrEmpLanguage[size];
        }
    };
}
