/*
 * Adds to the receiving-organisation fields a person's phone, notice id, numeric id, portrait and
 * real name, and parcels all of them for passing between Android components. Getters for text
 * fields and the attachment list return "" or a new empty list in place of null. The two Long ids
 * and the int fields return as stored. The Parcel write and read sequences mirror each other field
 * for field, so CREATOR rebuilds a record with the same field values.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AccessPeoplePageBeanData implements Parcelable {

    private Long RECEIVE_ORG_ID;
    private String ATTA_IDS;
    private String RECEIVE_NAME;
    private String ORG_ALL_NAME;
    private int RECEUSERNUM;
    private String DATA_TYPE;
    private String HEAD_PORTRA;
    private int ATTACH_ID;
    private String MOBILE_PHONE;
    private String NOTICE_ID;
    /**
     * A boxed Long that may be null, kept apart from RECEIVE_ORG_ID. Both are parcelled with
     * writeValue so a null survives the round trip.
     */
    private Long id;
    /**
     * HEAD_PORTRAIT and HEAD_PORTRA are two distinct fields, each with its own getter, setter and
     * Parcel slot. Setting one does not change the other.
     */
    private String HEAD_PORTRAIT;
    private String REAL_NAME;
    private List<FujianListBean> ATTA_INFOS;

    public Long getRECEIVE_ORG_ID() {
        return RECEIVE_ORG_ID;
    }

    public void setRECEIVE_ORG_ID(Long RECEIVE_ORG_ID) {
        this.RECEIVE_ORG_ID = RECEIVE_ORG_ID;
    }

    public String getATTA_IDS() {
        if (ATTA_IDS==null){
            return "";
        }
        return ATTA_IDS;
    }

    public void setATTA_IDS(String ATTA_IDS) {
        this.ATTA_IDS = ATTA_IDS;
    }

    public String getRECEIVE_NAME() {
        if (RECEIVE_NAME==null){
            return "";
        }
        return RECEIVE_NAME;
    }

    public void setRECEIVE_NAME(String RECEIVE_NAME) {
        this.RECEIVE_NAME = RECEIVE_NAME;
    }

    public String getORG_ALL_NAME() {
        if (ORG_ALL_NAME==null){
            return "";
        }
        return ORG_ALL_NAME;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    public int getRECEUSERNUM() {
        return RECEUSERNUM;
    }

    public void setRECEUSERNUM(int RECEUSERNUM) {
        this.RECEUSERNUM = RECEUSERNUM;
    }

    public String getDATA_TYPE() {
        if (DATA_TYPE==null){
            return "";
        }
        return DATA_TYPE;
    }

    public void setDATA_TYPE(String DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public String getHEAD_PORTRA() {
        if (HEAD_PORTRA == null) {
            return "";
        }
        return HEAD_PORTRA;
    }

    public void setHEAD_PORTRA(String HEAD_PORTRA) {
        this.HEAD_PORTRA = HEAD_PORTRA;
    }

    public int getATTACH_ID() {
        return ATTACH_ID;
    }

    public void setATTACH_ID(int ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }

    /**
     * While the field is null, each call returns a new empty list, so changes made to that list
     * are discarded.
     */
    public List<FujianListBean> getATTA_INFOS() {
        if (ATTA_INFOS==null){
            return new ArrayList<>();
        }
        return ATTA_INFOS;
    }

    public void setATTA_INFOS(List<FujianListBean> ATTA_INFOS) {
        this.ATTA_INFOS = ATTA_INFOS;
    }

    public String getMOBILE_PHONE() {
        if (MOBILE_PHONE==null){
            return "";
        }
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getNOTICE_ID() {
        if (NOTICE_ID==null){
            return "";
        }
        return NOTICE_ID;
    }

    public void setNOTICE_ID(String NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHEAD_PORTRAIT() {
        if (HEAD_PORTRAIT==null){
            return "";
        }
        return HEAD_PORTRAIT;
    }

    public void setHEAD_PORTRAIT(String HEAD_PORTRAIT) {
        this.HEAD_PORTRAIT = HEAD_PORTRAIT;
    }

    public String getREAL_NAME() {
        if (REAL_NAME==null){
            return "";
        }
        return REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public AccessPeoplePageBeanData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: org id, ATTA_IDS, RECEIVE_NAME, ORG_ALL_NAME,
        // RECEUSERNUM, DATA_TYPE, HEAD_PORTRA, ATTACH_ID, MOBILE_PHONE, NOTICE_ID, the attachment
        // list, id, HEAD_PORTRAIT, REAL_NAME. The attachment list sits in the middle, not last,
        // and the constructor reads it at the same point.
        dest.writeValue(this.RECEIVE_ORG_ID);
        dest.writeString(this.ATTA_IDS);
        dest.writeString(this.RECEIVE_NAME);
        dest.writeString(this.ORG_ALL_NAME);
        dest.writeInt(this.RECEUSERNUM);
        dest.writeString(this.DATA_TYPE);
        dest.writeString(this.HEAD_PORTRA);
        dest.writeInt(this.ATTACH_ID);
        dest.writeString(this.MOBILE_PHONE);
        dest.writeString(this.NOTICE_ID);
        dest.writeTypedList(this.ATTA_INFOS);
        dest.writeValue(this.id);
        dest.writeString(this.HEAD_PORTRAIT);
        dest.writeString(this.REAL_NAME);
    }

    /**
     * Reads in exactly the writeToParcel sequence. A new field must go at the same position in
     * both methods, otherwise every later read gets the wrong value or type.
     */
    protected AccessPeoplePageBeanData(Parcel in) {
        this.RECEIVE_ORG_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.ATTA_IDS = in.readString();
        this.RECEIVE_NAME = in.readString();
        this.ORG_ALL_NAME = in.readString();
        this.RECEUSERNUM = in.readInt();
        this.DATA_TYPE = in.readString();
        this.HEAD_PORTRA = in.readString();
        this.ATTACH_ID = in.readInt();
        this.MOBILE_PHONE = in.readString();
        this.NOTICE_ID = in.readString();
        this.ATTA_INFOS = in.createTypedArrayList(FujianListBean.CREATOR);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.HEAD_PORTRAIT = in.readString();
        this.REAL_NAME = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one record and newArray to size arrays when a list
     * or array of these is unparcelled.
     */
    public static final Parcelable.Creator<AccessPeoplePageBeanData> CREATOR = new Parcelable.Creator<AccessPeoplePageBeanData>() {
        @Override
        public AccessPeoplePageBeanData createFromParcel(Parcel source) {
            return new AccessPeoplePageBeanData(source);
        }

        @Override
        public AccessPeoplePageBeanData[] newArray(int size) {
            return new AccessPeoplePageBeanData[size];
        }
    };
}
