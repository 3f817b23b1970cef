/*
 * Holds five string fields as one Parcelable record. Most getters turn null into "", and the
 * fields cross a Parcel in the order id, bankNumber, opingBank, opingBankValue, empId, which
 * writeToParcel and the Parcel constructor must share.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class OpingBank implements Parcelable {

    /**
     * Package-private, unlike the other fields, so classes in this package can read or set it
     * directly without going through getId and its null-to-"" mapping.
     */
    String id;
    private String bankNumber;
    private String opingBank;
    private String opingBankValue;
    private String empId;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankNumber() {
        return bankNumber==null?"":bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * Unlike the other getters, this one returns the field as stored, so it yields null when the
     * value was never set.
     */
    public String getOpingBank() {
        return opingBank;
    }

    public void setOpingBank(String opingBank) {
        this.opingBank = opingBank;
    }

    public String getOpingBankValue() {
        return opingBankValue==null?"":opingBankValue;
    }

    public void setOpingBankValue(String opingBankValue) {
        this.opingBankValue = opingBankValue;
    }

    public String getEmpId() {
        return empId==null?"":empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor, field for field.
        dest.writeString(this.id);
        dest.writeString(this.bankNumber);
        dest.writeString(this.opingBank);
        dest.writeString(this.opingBankValue);
        dest.writeString(this.empId);
    }

    public OpingBank() {
    }

    /**
     * Reads the five strings in the same order writeToParcel wrote them.
     */
    protected OpingBank(Parcel in) {
        this.id = in.readString();
        this.bankNumber = in.readString();
        this.opingBank = in.readString();
        this.opingBankValue = in.readString();
        this.empId = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and to allocate arrays whose slots
     * start as null.
     */
    public static final Parcelable.Creator<OpingBank> CREATOR = new Parcelable.Creator<OpingBank>() {
        @Override
        public OpingBank createFromParcel(Parcel source) {
            return new OpingBank(source);
        }

        @Override
        public OpingBank[] newArray(int size) {
            return new OpingBank[size];
        }
    };
}
