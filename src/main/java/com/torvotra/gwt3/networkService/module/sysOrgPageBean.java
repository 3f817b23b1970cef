/*
 * Represents one organisation unit with ids, names, parent links, type codes, audit fields, a
 * selection flag and an int type, and can be passed between Android components as a Parcel. String
 * getters return "" for null, while boolean and int accessors return the raw values. writeToParcel
 * and the Parcel constructor must stay in lockstep. Their order is not the declaration order:
 * isSelect is declared first but written near the end after type, and unitId and sectorType come
 * last. sysOrgPageBeanResponse delivers lists of these beans.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class sysOrgPageBean implements Parcelable {

    /**
     * Selection state carried with the data; it is included when parcelling, so a selected item
     * stays selected after being passed on.
     */
    private boolean isSelect;
    private String allOrgId;
    private String areaId;
    /**
     * Held as a String, not a number, so callers needing a count must parse it and handle "" from
     * the getter.
     */
    private String childNum;
    private String createTime;
    private String createUser;
    private String createUserId;
    private String demId;
    private String deptType;
    private String depth;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    private boolean firstLevel;
    private String isDelete;
    private String orgAddr;
    private String orgAllName;
    private String orgDesc;
    private String orgId;
    private String orgName;
    private String orgParentId;
    private String orgParentName;
    private String orgSn;
    private String orgType;
    private String orgTypeName;
    private String sn;
    private String status;
    /**
     * Kept as one String, not a list; the getter returns "" when nothing was set.
     */
    private String sysUserRoleOrgList;
    private boolean systemCreate;
    private String updateTime;
    private String updateUser;
    /**
     * Plain int that defaults to 0 when no value is set, with no null handling.
     */
    private int type;
    private String receNum;
    private String unitId;
    private String sectorType;

    /**
     * Null becomes "", and every other value is returned as is; the other String getters in this
     * class follow the same rule.
     */
    public String getAllOrgId() {
        if(allOrgId==null){
            return "";
        }
        return allOrgId;
    }

    public void setAllOrgId(String allOrgId) {
        this.allOrgId = allOrgId;
    }

    public String getUnitId() {
        if(unitId==null){
            return "";
        }
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSectorType() {
        if(sectorType==null){
            return "";
        }
        return sectorType;
    }

    public void setSectorType(String sectorType) {
        this.sectorType = sectorType;
    }

    public String getAreaId() {
        if(areaId==null){
            return "";
        }
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getChildNum() {
        if(childNum==null){
            return "";
        }
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        if(createUser==null){
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        if(createUserId==null){
            return "";
        }
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDemId() {
        if(demId==null){
            return "";
        }
        return demId;
    }

    public void setDemId(String demId) {
        this.demId = demId;
    }

    public String getDeptType() {
        if(deptType==null){
            return "";
        }
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDepth() {
        if(depth==null){
            return "";
        }
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    /**
     * Returns the raw flag; false is both the default and the value read from a zero byte.
     */
    public boolean isFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public String getIsDelete() {
        if(isDelete==null){
            return "";
        }
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getOrgAddr() {
        if(orgAddr==null){
            return "";
        }
        return orgAddr;
    }

    public void setOrgAddr(String orgAddr) {
        this.orgAddr = orgAddr;
    }

    public String getOrgAllName() {
        if(orgAllName==null){
            return "";
        }
        return orgAllName;
    }

    public void setOrgAllName(String orgAllName) {
        this.orgAllName = orgAllName;
    }

    public String getOrgDesc() {
        if(orgDesc==null){
            return "";
        }
        return orgDesc;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public String getOrgId() {
        if(orgId==null){
            return "";
        }
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        if(orgName==null){
            return "";
        }
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgParentId() {
        if(orgParentId==null){
            return "";
        }
        return orgParentId;
    }

    public void setOrgParentId(String orgParentId) {
        this.orgParentId = orgParentId;
    }

    public String getOrgParentName() {
        if(orgParentName==null){
            return "";
        }
        return orgParentName;
    }

    public void setOrgParentName(String orgParentName) {
        this.orgParentName = orgParentName;
    }

    public String getOrgSn() {
        if(orgSn==null){
            return "";
        }
        return orgSn;
    }

    public void setOrgSn(String orgSn) {
        this.orgSn = orgSn;
    }

    public String getOrgType() {
        if(orgType==null){
            return "";
        }
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgTypeName() {
        if(orgTypeName==null){
            return "";
        }
        return orgTypeName;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public String getSn() {
        if(sn==null){
            return "";
        }
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSysUserRoleOrgList() {
        if(sysUserRoleOrgList==null){
            return "";
        }
        return sysUserRoleOrgList;
    }

    public void setSysUserRoleOrgList(String sysUserRoleOrgList) {
        this.sysUserRoleOrgList = sysUserRoleOrgList;
    }

    /**
     * Like isFirstLevel, a raw boolean that defaults to false.
     */
    public boolean isSystemCreate() {
        return systemCreate;
    }

    public void setSystemCreate(boolean systemCreate) {
        this.systemCreate = systemCreate;
    }

    public String getUpdateTime() {
        if(updateTime==null){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        if(updateUser==null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Returns 0 when never set, so 0 cannot be told apart from a missing value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the selection flag described at the field; setSelect changes only this object.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Follows the same null-to-"" rule as the other getters.
     */
    public String getReceNum() {
        if(null==receNum){
            return "";
        }
        return receNum;
    }

    public void setReceNum(String receNum) {
        this.receNum = receNum;
    }

    /**
     * Creates an empty bean: strings null, booleans false, type 0.
     */
    public sysOrgPageBean() {
    }

    /**
     * Zero signals no file descriptors in the parcel; only strings, bytes and one int are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty-two values in a fixed sequence. Any field added here needs a read at the same
     * position in the Parcel constructor, or every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allOrgId);
        dest.writeString(this.areaId);
        dest.writeString(this.childNum);
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.createUserId);
        dest.writeString(this.demId);
        dest.writeString(this.deptType);
        dest.writeString(this.depth);
        // Parcel has no boolean write used here, so each flag is stored as a byte: true as 1 and
        // false as 0.
        dest.writeByte(this.firstLevel ? (byte) 1 : (byte) 0);
        dest.writeString(this.isDelete);
        dest.writeString(this.orgAddr);
        dest.writeString(this.orgAllName);
        dest.writeString(this.orgDesc);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.orgParentId);
        dest.writeString(this.orgParentName);
        dest.writeString(this.orgSn);
        dest.writeString(this.orgType);
        dest.writeString(this.orgTypeName);
        dest.writeString(this.sn);
        dest.writeString(this.status);
        dest.writeString(this.sysUserRoleOrgList);
        // Second of three boolean fields written as bytes; its slot comes right after
        // sysUserRoleOrgList.
        dest.writeByte(this.systemCreate ? (byte) 1 : (byte) 0);
        dest.writeString(this.updateTime);
        dest.writeString(this.updateUser);
        // The only int in the sequence; reading it with readString instead would misalign
        // everything after it.
        dest.writeInt(this.type);
        // Written after type even though the field is declared first; the constructor reads it in
        // this same slot.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.receNum);
        // unitId and sectorType close the sequence, so new fields appended after them keep earlier
        // positions unchanged.
        dest.writeString(this.unitId);
        dest.writeString(this.sectorType);
    }

    /**
     * Restores fields in the exact order writeToParcel used. Raw nulls come back as null and are
     * hidden only by the getters.
     */
    protected sysOrgPageBean(Parcel in) {
        this.allOrgId = in.readString();
        this.areaId = in.readString();
        this.childNum = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.createUserId = in.readString();
        this.demId = in.readString();
        this.deptType = in.readString();
        this.depth = in.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.firstLevel = in.readByte() != 0;
        this.isDelete = in.readString();
        this.orgAddr = in.readString();
        this.orgAllName = in.readString();
        this.orgDesc = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.orgParentId = in.readString();
        this.orgParentName = in.readString();
        this.orgSn = in.readString();
        this.orgType = in.readString();
        this.orgTypeName = in.readString();
        this.sn = in.readString();
        this.status = in.readString();
        this.sysUserRoleOrgList = in.readString();
        this.systemCreate = in.readByte() != 0;
        this.updateTime = in.readString();
        this.updateUser = in.readString();
        // Reads the int written between updateUser and isSelect.
        this.type = in.readInt();
        // Restores the selection flag at its write position, after type.
        this.isSelect = in.readByte() != 0;
        this.receNum = in.readString();
        this.unitId = in.readString();
        this.sectorType = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild beans from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<sysOrgPageBean> CREATOR = new Parcelable.Creator<sysOrgPageBean>() {
        @Override
        public sysOrgPageBean createFromParcel(Parcel source) {
            return new sysOrgPageBean(source);
        }

        @Override
        public sysOrgPageBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code then fills.
            return new sysOrgPageBean[size];
        }
    };
}
