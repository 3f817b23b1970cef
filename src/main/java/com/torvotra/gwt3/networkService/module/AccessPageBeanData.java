/*
 * Holds one receiving-organisation record with attachment info and carries it between Android
 * components through a Parcel. Most string getters, and the attachment-list getter, substitute ""
 * or a new empty list for null. The Long id and the int fields are returned as stored. A Parcel is
 * read by position, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order with matching types. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AccessPageBeanData implements Parcelable {

    /**
     * A boxed Long so it can be null, which is why it goes through writeValue/readValue rather
     * than writeLong.
     */
    private Long RECEIVE_ORG_ID;
    private String ATTA_IDS;
    private String RECEIVE_NAME;
    private String ORG_ALL_NAME;
    private int RECEUSERNUM;
    private String DATA_TYPE;
    private String HEAD_PORTRA;
    private int ATTACH_ID;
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
     * While the field is null, each call returns a fresh empty list, so items added to it are not
     * kept. Call setATTA_INFOS to store a list.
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

    public AccessPageBeanData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the id, three strings, the int count, two strings, the
        // int id, then the attachment list. Reordering one side without the other shifts every
        // later field.
        dest.writeValue(this.RECEIVE_ORG_ID);
        dest.writeString(this.ATTA_IDS);
        dest.writeString(this.RECEIVE_NAME);
        dest.writeString(this.ORG_ALL_NAME);
        dest.writeInt(this.RECEUSERNUM);
        dest.writeString(this.DATA_TYPE);
        dest.writeString(this.HEAD_PORTRA);
        dest.writeInt(this.ATTACH_ID);
        dest.writeTypedList(this.ATTA_INFOS);
    }

    protected AccessPageBeanData(Parcel in) {
        this.RECEIVE_ORG_ID = (Long) in.readValue(Long.class.getClassLoader());
        this.ATTA_IDS = in.readString();
        this.RECEIVE_NAME = in.readString();
        this.ORG_ALL_NAME = in.readString();
        this.RECEUSERNUM = in.readInt();
        this.DATA_TYPE = in.readString();
        this.HEAD_PORTRA = in.readString();
        this.ATTACH_ID = in.readInt();
        // Rebuilds each element with FujianListBean.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.ATTA_INFOS = in.createTypedArrayList(FujianListBean.CREATOR);
    }

    public static final Parcelable.Creator<AccessPageBeanData> CREATOR = new Parcelable.Creator<AccessPageBeanData>() {
        @Override
        public AccessPageBeanData createFromParcel(Parcel source) {
            return new AccessPageBeanData(source);
        }

        @Override
        public AccessPageBeanData[] newArray(int size) {
            return new AccessPageBeanData[size];
        }
    };
}
