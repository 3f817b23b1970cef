/*
 * Describes one person entry (org, phone numbers, status, duty, head image fields, ids and a
 * disable flag) and can be written to and rebuilt from an Android Parcel. Each String getter maps
 * null to an empty string, while the Parcel round trip keeps nulls as null. writeToParcel and the
 * Parcel constructor must write and read the fields in the same order and with the same types.
 * CREATOR is what Android uses to rebuild instances.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentPerson implements Parcelable{
    private String orgId;
    private String orgAllName;
    private String level;
    private String mobilePhone;
    private String status;
    private String duty;
    private String changeFlag;
    private String HEADIMGPATH;
    private String fixedPhone;
    private String userDetailId;
    private String ROW_ID;
    private String userxId;
    private String realName;
    private String attachId;
    private String HEAD_PORTRAIT;
    /**
     * Primitive int, so it reads 0 when never set; it always travels through the Parcel as the
     * last value.
     */
    private int isDisable;

    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    /**
     * The empty-string fallback applies only on reads; the field itself stays null, and
     * writeToParcel sends that null as is.
     */
    public String getOrgId() {
        if(orgId == null){
            return "";
        }
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgAllName() {
        if(orgAllName == null){
            return "";
        }
        return orgAllName;
    }

    public void setOrgAllName(String orgAllName) {
        this.orgAllName = orgAllName;
    }

    public String getLevel() {
        if(level == null){
            return "";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobilePhone() {
        if(mobilePhone == null){
            return "";
        }
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getStatus() {
        if(status == null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuty() {
        if(duty == null){
            return "";
        }
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getChangeFlag() {
        if(changeFlag == null){
            return "";
        }
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getHEADIMGPATH() {
        if(HEADIMGPATH == null){
            return "";
        }
        return HEADIMGPATH;
    }

    public void setHEADIMGPATH(String HEADIMGPATH) {
        this.HEADIMGPATH = HEADIMGPATH;
    }

    public String getFixedPhone() {
        if(fixedPhone == null){
            return "";
        }
        return fixedPhone;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public String getUserDetailId() {
        if(userDetailId == null){
            return "";
        }
        return userDetailId;
    }

    public void setUserDetailId(String userDetailId) {
        this.userDetailId = userDetailId;
    }

    public String getROW_ID() {
        if(ROW_ID == null){
            return "";
        }
        return ROW_ID;
    }

    public void setROW_ID(String ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getUserxId() {
        if(userxId == null){
            return "";
        }
        return userxId;
    }

    public void setUserxId(String userxId) {
        this.userxId = userxId;
    }

    public String getRealName() {
        if(realName == null){
            return "";
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAttachId() {
        if(attachId == null){
            return "";
        }
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getHEAD_PORTRAIT() {
        if(HEAD_PORTRAIT == null){
            return "";
        }
        return HEAD_PORTRAIT;
    }

    public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
        this.HEAD_PORTRAIT = HEAD_PORTRAIT;
    }

    /**
     * Leaves every field null or 0, which the getters show as empty strings or 0. It is needed
     * because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public FrequentPerson(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that does not follow declaration order: orgAllName first,
        // orgId near the end. Adding, removing or reordering a line here without the same change
        // in the Parcel constructor shifts every later read onto the wrong field.
        dest.writeString(this.orgAllName);
        dest.writeString(this.level);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.status);
        dest.writeString(this.duty);
        dest.writeString(this.changeFlag);
        dest.writeString(this.HEADIMGPATH);
        dest.writeString(this.fixedPhone);
        dest.writeString(this.userDetailId);
        dest.writeString(this.ROW_ID);
        dest.writeString(this.userxId);
        dest.writeString(this.realName);
        dest.writeString(this.attachId);
        dest.writeString(this.orgId);
        dest.writeString(this.HEAD_PORTRAIT);
        // The int goes last; the constructor must read it with readInt at the same position, after
        // the fifteen strings.
        dest.writeInt(this.isDisable);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; readString returns null
     * where a null was written, so unset fields stay unset.
     */
    protected FrequentPerson(Parcel in) {
        this.orgAllName = in.readString();
        this.level = in.readString();
        this.mobilePhone = in.readString();
        this.status = in.readString();
        this.duty = in.readString();
        this.changeFlag = in.readString();
        this.HEADIMGPATH = in.readString();
        this.fixedPhone = in.readString();
        this.userDetailId = in.readString();
        this.ROW_ID = in.readString();
        this.userxId = in.readString();
        this.realName = in.readString();
        this.attachId = in.readString();
        this.orgId = in.readString();
        this.HEAD_PORTRAIT = in.readString();
        this.isDisable = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when reading a FrequentPerson
     * from a Parcel or creating typed arrays of it.
     */
    public static final Parcelable.Creator<FrequentPerson> CREATOR = new Parcelable.Creator<FrequentPerson>() {
        @Override
        public FrequentPerson createFromParcel(Parcel source) {
            return new FrequentPerson(source);
        }

        @Override
        public FrequentPerson[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel code to fill.
            return new FrequentPerson[size];
        }
    };
}
