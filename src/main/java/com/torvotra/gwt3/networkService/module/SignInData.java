/*
 * Carries one sign-in record — contact details, organisation, sign and refusal details — between
 * Android components as a Parcelable. The string getters turn null into "", while USER_ID is a
 * boxed Long that can be null. writeToParcel and the Parcel constructor must move the same fields
 * in the same order; SIGN_TIME sits third in both, not where it is declared. No equals or hashCode
 * is defined, so two records compare equal only when they are the same object.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInData implements Parcelable {

    private String MOBILE_PHONE;
    private String RECEIVE_USER;
    private String RECEIVE_ORG_ID;
    private String DUTY;
    private String ORG_ALL_NAME;
    /**
     * Boxed so that an absent id can be null. Its getter returns the value as is, so unboxing it
     * into a long throws when no id was set.
     */
    private Long USER_ID;
    private String CREATE_TIME;
    private String USER_NAME;
    private String HEAD_PORTRAIT;
    private String REAL_NAME;
    private String ATTACH_ID;
    private String PHONE;
    private String REFUSE_REASON;  //拒绝原因
    private String REFUSE_TIME;     //拒绝时间
    private String NOTICE_ID;        //通知ID
    private String SIGN_TIME;

    /**
     * A ternary version of the same null-to-empty rule the getters below write with an if; an
     * unset sign time reads as "".
     */
    public String getSIGN_TIME() {
        return SIGN_TIME==null?"":SIGN_TIME;
    }

    public void setSIGN_TIME(String SIGN_TIME) {
        this.SIGN_TIME = SIGN_TIME;
    }

    public String getREFUSE_REASON() {
        return REFUSE_REASON==null?"":REFUSE_REASON;
    }

    public void setREFUSE_REASON(String REFUSE_REASON) {
        this.REFUSE_REASON = REFUSE_REASON;
    }

    public String getREFUSE_TIME() {
        return REFUSE_TIME==null?"":REFUSE_TIME;
    }

    public void setREFUSE_TIME(String REFUSE_TIME) {
        this.REFUSE_TIME = REFUSE_TIME;
    }

    public String getNOTICE_ID() {
        return NOTICE_ID==null?"":NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getMOBILE_PHONE() {
        if(MOBILE_PHONE==null){
            return "";
        }
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getRECEIVE_USER() {
        if(RECEIVE_USER==null){
            return "";
        }
        return RECEIVE_USER;
    }

    public void setRECEIVE_USER(String RECEIVE_USER) {
        this.RECEIVE_USER = RECEIVE_USER;
    }

    public String getRECEIVE_ORG_ID() {
        if(RECEIVE_ORG_ID==null){
            return "";
        }
        return RECEIVE_ORG_ID;
    }

    public void setRECEIVE_ORG_ID(String RECEIVE_ORG_ID) {
        this.RECEIVE_ORG_ID = RECEIVE_ORG_ID;
    }

    public String getDUTY() {
        if(DUTY==null){
            return "";
        }
        return DUTY;
    }

    public void setDUTY(String DUTY) {
        this.DUTY = DUTY;
    }

    public String getORG_ALL_NAME() {
        if(ORG_ALL_NAME==null){
            return "";
        }
        return ORG_ALL_NAME;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    /**
     * The only getter here without a default, so callers must check for null.
     */
    public Long getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Long USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCREATE_TIME() {
        if(CREATE_TIME==null){
            return "";
        }
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getUSER_NAME() {
        if(USER_NAME==null){
            return "";
        }
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getHEAD_PORTRAIT() {
        if(HEAD_PORTRAIT==null){
            return "";
        }
        return HEAD_PORTRAIT;
    }

    public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
        this.HEAD_PORTRAIT = HEAD_PORTRAIT;
    }

    public String getREAL_NAME() {
        if(REAL_NAME==null){
            return "";
        }
        return REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public String getATTACH_ID() {
        if(ATTACH_ID==null){
            return "";
        }
        return ATTACH_ID;
    }

    public void setATTACH_ID(String ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }

    public String getPHONE() {
        if(PHONE==null){
            return "";
        }
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     * Leaves every field null; the getters then return "" for each string and null for USER_ID.
     */
    public SignInData() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MOBILE_PHONE);
        dest.writeString(this.RECEIVE_USER);
        dest.writeString(this.SIGN_TIME);
        dest.writeString(this.RECEIVE_ORG_ID);
        dest.writeString(this.DUTY);
        dest.writeString(this.ORG_ALL_NAME);
        // writeValue puts a type tag before the number, which lets a null USER_ID survive the
        // round trip; readValue in the constructor depends on that tag.
        dest.writeValue(this.USER_ID);
        dest.writeString(this.CREATE_TIME);
        dest.writeString(this.USER_NAME);
        dest.writeString(this.HEAD_PORTRAIT);
        dest.writeString(this.REAL_NAME);
        dest.writeString(this.ATTACH_ID);
        dest.writeString(this.PHONE);
        dest.writeString(this.REFUSE_REASON);
        dest.writeString(this.REFUSE_TIME);
        dest.writeString(this.NOTICE_ID);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A parcel from any other writer
     * would fill the fields with misplaced values.
     */
    protected SignInData(Parcel in) {
        this.MOBILE_PHONE = in.readString();
        this.RECEIVE_USER = in.readString();
        this.SIGN_TIME = in.readString();
        this.RECEIVE_ORG_ID = in.readString();
        this.DUTY = in.readString();
        this.ORG_ALL_NAME = in.readString();
        // The cast holds because writeValue stored either a Long or null at this position.
        this.USER_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.CREATE_TIME = in.readString();
        this.USER_NAME = in.readString();
        this.HEAD_PORTRAIT = in.readString();
        this.REAL_NAME = in.readString();
        this.ATTACH_ID = in.readString();
        this.PHONE = in.readString();
        this.REFUSE_REASON = in.readString();
        this.REFUSE_TIME = in.readString();
        this.NOTICE_ID = in.readString();
    }

    /**
     * Android finds this field by name to rebuild SignInData objects from a parcel, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<SignInData> CREATOR = new Creator<SignInData>() {
        @Override
        public SignInData createFromParcel(Parcel source) {
            return new SignInData(source);
        }

        @Override
        public SignInData[] newArray(int size) {
            return new SignInData[size];
        }
    };
}
