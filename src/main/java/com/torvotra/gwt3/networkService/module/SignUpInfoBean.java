/*
 * Carries one sign-up entry's person, organisation, notice and attachment fields plus two view
 * flags, and can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair that must list the fields in the same order. CREATOR hands that
 * constructor to the platform for unparcelling. equals and hashCode read every field through the
 * getters, so they agree with each other and treat a null string the same as an empty one.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class SignUpInfoBean implements Parcelable {

    /**
     * Two entries are equal when all sixteen fields match. Strings compare through the
     * null-to-empty getters, so an entry whose telephone is null equals one whose telephone is ""
     * if nothing else differs. The instanceof test lets a subclass instance compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignUpInfoBean)) return false;
        SignUpInfoBean that = (SignUpInfoBean) o;
        return getCreateOrg() == that.getCreateOrg() &&
                getUserId() == that.getUserId() &&
                getNoticeId() == that.getNoticeId() &&
                getROW_ID() == that.getROW_ID() &&
                getId() == that.getId() &&
                getAttachId() == that.getAttachId() &&
                isTitle() == that.isTitle() &&
                isMine() == that.isMine() &&
                Objects.equals(getTelephone(), that.getTelephone()) &&
                Objects.equals(getCreateTime(), that.getCreateTime()) &&
                Objects.equals(getReceId(), that.getReceId()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getDuty(), that.getDuty()) &&
                Objects.equals(getCreateUser(), that.getCreateUser()) &&
                Objects.equals(getATTA_URL(), that.getATTA_URL()) &&
                Objects.equals(getOrgName(), that.getOrgName());
    }

    /**
     * Hashes the same sixteen getter values as equals, so equal beans give equal hashes, including
     * in the null-versus-"" case. The argument order differs from equals but only has to stay
     * fixed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCreateOrg(), getTelephone(), getUserId(), getNoticeId(), getROW_ID(), getCreateTime(), getReceId(), getName(), getDuty(), getCreateUser(), getId(), getAttachId(), getATTA_URL(), getOrgName(), isTitle(), isMine());
    }

    /**
     * View flags, changed here only through their setters. Both take part in equality and are
     * parcelled after the data fields, isTitle first.
     */
    private boolean isMine;
    private boolean isTitle;
    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }


    private String orgName;
    private int createOrg;
    private String telephone;
    private int userId;
    private int noticeId;
    private int ROW_ID;
    private String createTime;
    private String receId;
    private String name;
    private String duty;
    private String createUser;
    private int id;
    private int attachId;
    private String ATTA_URL;

    /**
     * Like the other String getters, returns "" when the field is null. The field itself keeps
     * null, and that raw null is what writeToParcel sends.
     */
    public String getOrgName() {
        return orgName==null?"":orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(int createOrg) {
        this.createOrg = createOrg;
    }

    public String getTelephone() {
        return telephone==null?"":telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceId() {
        return receId==null?"":receId;
    }

    public void setReceId(String receId) {
        this.receId = receId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuty() {
        return duty==null?"":duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getCreateUser() {
        return createUser==null?"":createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAttachId() {
        return attachId;
    }

    public void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    public String getATTA_URL() {
        return ATTA_URL==null?"":ATTA_URL;
    }

    public void setATTA_URL(String ATTA_URL) {
        this.ATTA_URL = ATTA_URL;
    }

    /**
     * Leaves every string null, every int 0 and both flags false until the setters run.
     */
    public SignUpInfoBean() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getters, so null strings stay null on the receiving side. The
     * order here (fourteen data fields, then isTitle, then isMine) is the format. Adding or moving
     * a field means changing the Parcel constructor the same way, or every later value is read
     * into the wrong field. Booleans go out as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.createOrg);
        dest.writeString(this.telephone);
        dest.writeInt(this.userId);
        dest.writeInt(this.noticeId);
        dest.writeInt(this.ROW_ID);
        dest.writeString(this.createTime);
        dest.writeString(this.receId);
        dest.writeString(this.name);
        dest.writeString(this.duty);
        dest.writeString(this.createUser);
        dest.writeInt(this.id);
        dest.writeInt(this.attachId);
        dest.writeString(this.ATTA_URL);
        dest.writeString(this.orgName);
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Any non-zero byte becomes true, so the
     * 1 written for true reads back as true.
     */
    protected SignUpInfoBean(Parcel in) {
        this.createOrg = in.readInt();
        this.telephone = in.readString();
        this.userId = in.readInt();
        this.noticeId = in.readInt();
        this.ROW_ID = in.readInt();
        this.createTime = in.readString();
        this.receId = in.readString();
        this.name = in.readString();
        this.duty = in.readString();
        this.createUser = in.readString();
        this.id = in.readInt();
        this.attachId = in.readInt();
        this.ATTA_URL = in.readString();
        this.orgName = in.readString();
        this.isTitle = in.readByte() != 0;
        this.isMine = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray returns a typed array of the requested size with every slot null.
     */
    public static final Creator<SignUpInfoBean> CREATOR = new Creator<SignUpInfoBean>() {
        @Override
        public SignUpInfoBean createFromParcel(Parcel source) {
            return new SignUpInfoBean(source);
        }

        @Override
        public SignUpInfoBean[] newArray(int size) {
            return new SignUpInfoBean[size];
        }
    };
}
