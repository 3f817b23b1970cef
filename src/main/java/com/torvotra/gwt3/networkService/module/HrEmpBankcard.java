/*
 * Holds one bank card's bankNumber and opingBank strings, written to a Parcel and read back in
 * that same order. CREATOR lets an enclosing list be rebuilt through createTypedArrayList.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One bank card of an employee. */
public class HrEmpBankcard implements Parcelable {
    private String bankNumber;
    private String opingBank;

    public String getBankNumber() {
        return bankNumber;
    }

    public String getOpingBank() {
        return opingBank;
    }

    public HrEmpBankcard() {
    }

    /**
     * Reversing these reads would put the opingBank value into bankNumber and the number into
     * opingBank without any error.
     */
    protected HrEmpBankcard(Parcel in) {
        bankNumber = in.readString();
        opingBank = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankNumber);
        dest.writeString(opingBank);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HrEmpBankcard> CREATOR = new Creator<HrEmpBankcard>() {
        @Override
        public HrEmpBankcard createFromParcel(Parcel source) {
            return new HrEmpBankcard(source);
        }

        @Override
        public HrEmpBankcard[] newArray(int size) {
            return new HrEmpBankcard[size];
        }
    };
}
