/*
 * Holds one selectable department entry and carries it across Android Parcel boundaries. String
 * getters turn a null field into "", while the Parcel code writes the raw fields, so a null
 * survives a round trip and still reads as "" afterwards. writeToParcel and the Parcel constructor
 * walk the same fourteen fields in the same order, and CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectDepartmentDatas  implements Parcelable{

    private String createTime;
    private String createUser;
    private String descUrl;
    private String domainId;
    private String name;
    private String sn;
    private String updateTime;
    private String updateUser;
    private String id;
    private String pid;
    private int status;//默认为0
    private boolean isCanSelect;//是否可以被选中
    /**
     * A new instance from the no-argument constructor starts with this true; one rebuilt from a
     * Parcel takes whatever byte was written.
     */
    private boolean isHasNext=true;//是否有下一级,默认为true
    /**
     * Written last to the Parcel and read last back, so it must keep its place at the end of both
     * sequences.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns "" rather than null so callers can use the value without a null check; the field
     * itself may still be null.
     */
    public String getCreateTime() {
        if (createTime == null){
            return "";
        }
        return createTime;
    }

    public String getId() {
        if (id == null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        if (pid == null){
            return "";
        }
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        if (createUser == null){
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDescUrl() {
        if (descUrl == null){
            return "";
        }
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public String getDomainId() {
        if (domainId == null){
            return "";
        }
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getName() {
        if (name == null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        if (sn == null){
            return "";
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getUpdateTime() {
        if (updateTime == null){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        if (updateUser == null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public boolean isCanSelect() {
        return isCanSelect;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public boolean isHasNext() {
        return isHasNext;
    }

    public void setHasNext(boolean hasNext) {
        isHasNext = hasNext;
    }

    /**
     * Leaves every String null, status and type at 0, isCanSelect false and isHasNext true.
     */
    public SelectDepartmentDatas() {}

    @Override
    public int describeContents() {
        // Zero says the Parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor: adding, removing or
        // reordering a field on one side only shifts every later read onto the wrong bytes.
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.descUrl);
        dest.writeString(this.domainId);
        dest.writeString(this.name);
        dest.writeString(this.sn);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeInt(this.status);
        // Each boolean is stored as one byte, 1 for true and 0 for false; for example isCanSelect
        // true writes 1, which the constructor reads back as 1 != 0, that is true.
        dest.writeByte(this.isCanSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    protected SelectDepartmentDatas(Parcel in) {
        // Reads the fields in exactly the sequence writeToParcel wrote them: ten Strings, the
        // status int, the two flag bytes, then type.
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.descUrl = in.readString();
        this.domainId = in.readString();
        this.name = in.readString();
        this.sn = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.id = in.readString();
        this.pid = in.readString();
        this.status = in.readInt();
        // Any nonzero byte counts as true, so only a written 0 yields false.
        this.isCanSelect = in.readByte() != 0;
        this.isHasNext = in.readByte() != 0;
        this.type = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to allocate typed arrays; newArray(3) gives an array of three null slots.
     */
    public static final Creator<SelectDepartmentDatas> CREATOR = new Creator<SelectDepartmentDatas>() {
        @Override
        public SelectDepartmentDatas createFromParcel(Parcel source) {
            return new SelectDepartmentDatas(source);
        }

        @Override
        public SelectDepartmentDatas[] newArray(int size) {
            return new SelectDepartmentDatas[size];
        }
    };
}
