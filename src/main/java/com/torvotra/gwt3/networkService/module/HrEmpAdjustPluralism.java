/*
 * Carries one record of seven fields — id, transId, pluralismDate, inDept, duty, status and num —
 * through Android's Parcel mechanism. writeToParcel and the Parcel constructor must list those
 * fields in the same order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class HrEmpAdjustPluralism implements Parcelable {

    private Long id;
    private Long transId;
    private String pluralismDate;
    private Long inDept;
    private String duty;
    /**
     * A Long here, whereas HrEmp keeps its status as a String. It is parcelled with writeValue
     * like the other Long fields, so null is kept.
     */
    private Long status;
    //人数
    private Long num;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTransId() {
        return transId;
    }

    public void setTransId(Long transId) {
        this.transId = transId;
    }

    /**
     * Can return null; getDuty is the only getter in this class that substitutes "".
     */
    public String getPluralismDate() {
        return pluralismDate;
    }

    public void setPluralismDate(String pluralismDate) {
        this.pluralismDate = pluralismDate;
    }

    public Long getInDept() {
        return inDept;
    }

    public void setInDept(Long inDept) {
        this.inDept = inDept;
    }

    public String getDuty() {
        if(duty == null) {
            return "";
        }
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public HrEmpAdjustPluralism() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every Long goes through writeValue, so a null id or num comes back null rather than 0;
        // the two strings use writeString.
        dest.writeValue(this.id);
        dest.writeValue(this.transId);
        dest.writeString(this.pluralismDate);
        dest.writeValue(this.inDept);
        dest.writeString(this.duty);
        dest.writeValue(this.status);
        dest.writeValue(this.num);
    }

    /**
     * Reads in the write order. Swapping pluralismDate and duty in only one of the two methods
     * would exchange their contents without any error, since both are strings.
     */
    protected HrEmpAdjustPluralism(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.transId = (Long) in.readValue(Long.class.getClassLoader());
        this.pluralismDate = in.readString();
        this.inDept = (Long) in.readValue(Long.class.getClassLoader());
        this.duty = in.readString();
        this.status = (Long) in.readValue(Long.class.getClassLoader());
        this.num = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * HrEmpData rebuilds its list of these through createTypedArrayList with this CREATOR.
     */
    public static final Parcelable.Creator<HrEmpAdjustPluralism> CREATOR = new Parcelable.Creator<HrEmpAdjustPluralism>() {
        @Override
        public HrEmpAdjustPluralism createFromParcel(Parcel source) {
            return new HrEmpAdjustPluralism(source);
        }

        @Override
        public HrEmpAdjustPluralism[] newArray(int size) {
            return new HrEmpAdjustPluralism[size];
        }
    };
}
