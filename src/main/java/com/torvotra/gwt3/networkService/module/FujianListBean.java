/*
 * Describes one attached file: its paths, size, original and stored names, icon and thumbnail
 * names, suffix, type, creator and updater details, a string id and an int fileId. It can be
 * written to and rebuilt from an Android Parcel, which lets it travel inside FujianDateBean's
 * list. Most string getters map null to an empty string, but getAttaSize does not. writeToParcel
 * and the Parcel constructor must keep the same order: fifteen strings, then one int.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class FujianListBean implements Parcelable{
    private String attaPath;
    private String attaSize;
    private String createTime;
    private String createUser;
    private String fullAttaPath;
    private String icoName;
    /**
     * The string id and the int fileId are separate fields; nothing here links or converts one to
     * the other.
     */
    private String id;
    private String loginUser;
    private String originalName;
    private String smallImgName;
    private String storeName;
    private String suffix;
    private String type;
    private String updateTime;
    private String updateUser;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int fileId;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getAttaPath() {
        if(attaPath == null){
            return "";
        }
        return attaPath;
    }

    public void setAttaPath(String attaPath) {
        this.attaPath = attaPath;
    }

    public String getAttaSize() {
        // Returns the stored value unchanged, so unlike the other getters here it can yield null;
        // the size stays a string and is not parsed.
        return attaSize;
    }

    public void setAttaSize(String attaSize) {
        this.attaSize = attaSize;
    }

    public String getCreateTime() {
        if(createTime == null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        if(createUser == null){
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * fullAttaPath and attaPath are stored separately as set; no getter joins them or derives one
     * from the other.
     */
    public String getFullAttaPath() {
        if(fullAttaPath == null){
            return "";
        }
        return fullAttaPath;
    }

    public void setFullAttaPath(String fullAttaPath) {
        this.fullAttaPath = fullAttaPath;
    }

    public String getIcoName() {
        if(icoName == null){
            return "";
        }
        return icoName;
    }

    public void setIcoName(String icoName) {
        this.icoName = icoName;
    }

    public String getId() {
        if(id == null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginUser() {
        if(loginUser == null){
            return "";
        }
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public String getOriginalName() {
        if(originalName == null){
            return "";

        }
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getSmallImgName() {
        if(smallImgName == null){
            return "";
        }
        return smallImgName;
    }

    public void setSmallImgName(String smallImgName) {
        this.smallImgName = smallImgName;
    }

    public String getStoreName() {
        if(storeName == null){
            return "";
        }
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSuffix() {
        if(suffix == null){
            return "";
        }
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getType() {
        if(type == null){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        if(updateTime == null){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        if(updateUser == null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Needed alongside the protected Parcel constructor, because declaring that constructor
     * removes the implicit no-argument one.
     */
    public FujianListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order. A change here must be mirrored in the Parcel
        // constructor, or every later read lands on the wrong field.
        dest.writeString(this.attaPath);
        dest.writeString(this.attaSize);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.fullAttaPath);
        dest.writeString(this.icoName);
        dest.writeString(this.id);
        dest.writeString(this.loginUser);
        dest.writeString(this.originalName);
        dest.writeString(this.smallImgName);
        dest.writeString(this.storeName);
        dest.writeString(this.suffix);
        dest.writeString(this.type);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        // The single int is written after the fifteen strings and read back at the same position
        // with readInt.
        dest.writeInt(this.fileId);
    }

    /**
     * Reads values back in the order they were written. readString gives null where null was
     * written, so the getters' empty-string fallbacks still apply after a round trip.
     */
    protected FujianListBean(Parcel in) {
        this.attaPath = in.readString();
        this.attaSize = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.fullAttaPath = in.readString();
        this.icoName = in.readString();
        this.id = in.readString();
        this.loginUser = in.readString();
        this.originalName = in.readString();
        this.smallImgName = in.readString();
        this.storeName = in.readString();
        this.suffix = in.readString();
        this.type = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        this.fileId = in.readInt();
    }

    /**
     * Android finds this field by its name, CREATOR. FujianDateBean's readList depends on it to
     * rebuild each item.
     */
    public static final Parcelable.Creator<FujianListBean> CREATOR = new Parcelable.Creator<FujianListBean>() {
        @Override
        public FujianListBean createFromParcel(Parcel source) {
            return new FujianListBean(source);
        }

        @Override
        public FujianListBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcel code to fill.
            return new FujianListBean[size];
        }
    };
}
