/*
 * Holds nine string fields for one entry and implements Parcelable so the entry can travel inside
 * Intents or Bundles. Each getter returns "" instead of null, including status, which is a String
 * here rather than a number. writeToParcel and the Parcel constructor handle the fields in
 * declaration order, and CREATOR rebuilds instances from that stream.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class JianRenBean implements Parcelable {

    private String createTime;
    private String duty;
    private String id;
    private String inDept;
    private String num;
    private String pluralismDate;
    private String status;
    private String transId;
    private String orgName;

    public String getCreateTime() {
        // Every getter in this class follows this pattern: null reads as "", while the stored
        // field is left null.
        return createTime==null? "":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDuty() {
        return duty==null? "":duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getId() {
        return id==null? "":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInDept() {
        return inDept==null? "":inDept;
    }

    public void setInDept(String inDept) {
        this.inDept = inDept;
    }

    public String getNum() {
        return num==null? "":num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPluralismDate() {
        return pluralismDate==null? "":pluralismDate;
    }

    public void setPluralismDate(String pluralismDate) {
        this.pluralismDate = pluralismDate;
    }

    /**
     * status is text, so compare it with equals; an unset value comes back as "" rather than as a
     * default code.
     */
    public String getStatus() {
        return status==null? "":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransId() {
        return transId==null? "":transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getOrgName() {
        return orgName==null? "":orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public JianRenBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in JianRenBean(Parcel); a field added to
        // only one side shifts every later value into the wrong field.
        dest.writeString(this.createTime);
        dest.writeString(this.duty);
        dest.writeString(this.id);
        dest.writeString(this.inDept);
        dest.writeString(this.num);
        dest.writeString(this.pluralismDate);
        dest.writeString(this.status);
        dest.writeString(this.transId);
        dest.writeString(this.orgName);
    }

    /**
     * Restores each field exactly as it was written, so nulls stay null here and are masked only
     * by the getters.
     */
    protected JianRenBean(Parcel in) {
        this.createTime = in.readString();
        this.duty = in.readString();
        this.id = in.readString();
        this.inDept = in.readString();
        this.num = in.readString();
        this.pluralismDate = in.readString();
        this.status = in.readString();
        this.transId = in.readString();
        this.orgName = in.readString();
    }

    /**
     * Android unparcels single instances through this object, and lists read with
     * createTypedArrayList(JianRenBean.CREATOR) use it as well.
     */
    public static final Parcelable.Creator<JianRenBean> CREATOR = new Parcelable.Creator<JianRenBean>() {
        @Override
        public JianRenBean createFromParcel(Parcel source) {
            return new JianRenBean(source);
        }

        @Override
        public JianRenBean[] newArray(int size) {
            return new JianRenBean[size];
        }
    };
}
