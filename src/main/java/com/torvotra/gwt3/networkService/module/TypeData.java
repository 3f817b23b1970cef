/*
 * Holds a type record made of an id, a name and audit fields, and carries it across Android Parcel
 * boundaries. Getters turn null into an empty string. writeToParcel and the Parcel constructor
 * exchange the five strings in one fixed order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeData implements Parcelable {
    private String createTime;
    private String createUser;
    private String ctypeId;
    private String typeName;
    private String updateTime;
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser==null?"":createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCtypeId() {
        return ctypeId==null?"":ctypeId;
    }

    public void setCtypeId(String ctypeId) {
        this.ctypeId = ctypeId;
    }

    public String getTypeName() {
        return typeName==null?"":typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.ctypeId);
        dest.writeString(this.typeName);
        dest.writeString(this.updateTime);
    }

    public TypeData() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping any two reads would, for example,
     * put the type name into ctypeId.
     */
    protected TypeData(Parcel in) {
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.ctypeId = in.readString();
        this.typeName = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild a TypeData from a Parcel or to allocate
     * arrays of them.
     */
    public static final Creator<TypeData> CREATOR = new Creator<TypeData>() {
        @Override
        public TypeData createFromParcel(Parcel source) {
            return new TypeData(source);
        }

        @Override
        public TypeData[] newArray(int size) {
            return new TypeData[size];
        }
    };
}
