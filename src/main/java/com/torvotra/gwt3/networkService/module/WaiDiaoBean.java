/*
 * Carries one transfer record as fifteen string fields (dates, day count, origin and destination
 * organisation ids and names, post, reason, type and ids), parcelable so it can move between
 * Android components. Every getter returns "" in place of null, so screens can show fields without
 * null checks while the fields themselves keep null. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, and that order is the only thing tying each written string to its
 * field on the way back. WaiDiaoRecordResponse holds a list of these beans.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields hold raw values as set or as read from a Parcel, so any of them may be null; only the
 * getters map null to "".
 */
public class WaiDiaoBean implements Parcelable {
    private String beginDate;
    private String createTime;
    private String days;
    private String empId;
    private String endDate;
    private String id;
    private String inOrgId;
    private String inOrgName;
    private String outOrg;
    private String post;
    private String reson;
    private String transId;
    private String type;
    private String inOrgIdName;
    private String outOrgName;

    /**
     * Same pattern for every String getter below: null becomes "", any other value, including an
     * empty string, is returned as is.
     */
    public String getBeginDate() {
        if(null==beginDate){
            return "";
        }
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCreateTime() {
        if(null==createTime){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDays() {
        if(null==days){
            return "";
        }
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getEndDate() {
        if(null==endDate){
            return "";
        }
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInOrgId() {
        if(null==inOrgId){
            return "";
        }
        return inOrgId;
    }

    public void setInOrgId(String inOrgId) {
        this.inOrgId = inOrgId;
    }

    public String getOutOrg() {
        if(null==outOrg){
            return "";
        }
        return outOrg;
    }

    public void setOutOrg(String outOrg) {
        this.outOrg = outOrg;
    }

    public String getPost() {
        if(null==post){
            return "";
        }
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getReson() {
        if(null==reson){
            return "";
        }
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public String getTransId() {
        if(null==transId){
            return "";
        }
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getType() {
        if(null==type){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInOrgIdName() {
        if(null==inOrgIdName){
            return "";
        }
        return inOrgIdName;
    }

    public void setInOrgIdName(String inOrgIdName) {
        this.inOrgIdName = inOrgIdName;
    }

    public String getOutOrgName() {
        if(null==outOrgName){
            return "";
        }
        return outOrgName;
    }

    public void setOutOrgName(String outOrgName) {
        this.outOrgName = outOrgName;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInOrgName() {
        if(null==inOrgName){
            return "";
        }
        return inOrgName;
    }

    public void setInOrgName(String inOrgName) {
        this.inOrgName = inOrgName;
    }

    /**
     * Leaves every field null; the getters still return "" until a setter or the Parcel
     * constructor fills them.
     */
    public WaiDiaoBean() {
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects, which holds
     * since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginDate);
        dest.writeString(this.createTime);
        dest.writeString(this.days);
        dest.writeString(this.empId);
        dest.writeString(this.endDate);
        dest.writeString(this.id);
        dest.writeString(this.inOrgId);
        dest.writeString(this.inOrgName);
        dest.writeString(this.outOrg);
        dest.writeString(this.post);
        dest.writeString(this.reson);
        dest.writeString(this.transId);
        dest.writeString(this.type);
        dest.writeString(this.inOrgIdName);
        dest.writeString(this.outOrgName);
    }

    /**
     * Must read in the write order above. If, for example, endDate and id were swapped here, each
     * would receive the other's value with no error raised.
     */
    protected WaiDiaoBean(Parcel in) {
        this.beginDate = in.readString();
        this.createTime = in.readString();
        this.days = in.readString();
        this.empId = in.readString();
        this.endDate = in.readString();
        this.id = in.readString();
        this.inOrgId = in.readString();
        this.inOrgName = in.readString();
        this.outOrg = in.readString();
        this.post = in.readString();
        this.reson = in.readString();
        this.transId = in.readString();
        this.type = in.readString();
        this.inOrgIdName = in.readString();
        this.outOrgName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<WaiDiaoBean> CREATOR = new Parcelable.Creator<WaiDiaoBean>() {
        @Override
        public WaiDiaoBean createFromParcel(Parcel source) {
            return new WaiDiaoBean(source);
        }

        @Override
        public WaiDiaoBean[] newArray(int size) {
            return new WaiDiaoBean[size];
        }
    };
}
