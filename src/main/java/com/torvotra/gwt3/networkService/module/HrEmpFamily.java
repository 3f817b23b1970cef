/*
 * Holds seven string fields of a family member and passes them through a Parcel. writeToParcel
 * writes them and the protected constructor reads them, both in the same order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One family member of an employee. */
public class HrEmpFamily implements Parcelable {
    /**
     * Every field is a String with no setter. An object from the no-argument constructor therefore
     * has all seven fields null until the Parcel constructor or reflection fills them.
     */
    private String id;
    private String relationship;
    private String name;
    private String unit;
    private String dept;
    private String duty;
    private String phone;

    public String getId() {
        return id;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getDept() {
        return dept;
    }

    public String getDuty() {
        return duty;
    }

    public String getPhone() {
        return phone;
    }

    public HrEmpFamily() {
    }

    protected HrEmpFamily(Parcel in) {
        // The read order id, relationship, name, unit, dept, duty, phone must equal the write
        // order, since a Parcel keeps no field names.
        id = in.readString();
        relationship = in.readString();
        name = in.readString();
        unit = in.readString();
        dept = in.readString();
        duty = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(relationship);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(dept);
        dest.writeString(duty);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field must be public static final and named CREATOR, or the platform cannot find it when
     * unparcelling.
     */
    public static final Creator<HrEmpFamily> CREATOR = new Creator<HrEmpFamily>() {
        @Override
        public HrEmpFamily createFromParcel(Parcel source) {
            return new HrEmpFamily(source);
        }

        @Override
        public HrEmpFamily[] newArray(int size) {
            return new HrEmpFamily[size];
        }
    };
}
