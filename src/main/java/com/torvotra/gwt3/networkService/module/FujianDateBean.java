/*
 * Describes one record with uploader details (phone, head image, org name, real name), several ids
 * and a list of FujianListBean items. It can be written to and rebuilt from an Android Parcel.
 * Null strings and a null list read back through the getters as empty values. writeToParcel and
 * the Parcel constructor share one field order, and the nested items depend on FujianListBean
 * being Parcelable too.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FujianDateBean implements Parcelable {
    private String MOBILE_PHONE;
    private String HEADIMG;
    private ArrayList<FujianListBean> ATTA_INFOS;
    /**
     * NOTICE_ID, UPLOAD_USER, ID and ATTACH_ID are primitive ints, so they read 0 when unset and
     * are sent through the Parcel as is.
     */
    private int NOTICE_ID;
    private String ATTA_IDS;
    private String ORG_ALL_NAME;
    private int UPLOAD_USER;
    private int ID;
    private String REAL_NAME;
    private int ATTACH_ID;

    public String getMOBILE_PHONE() {
        if(MOBILE_PHONE == null){
            return "";
        }
        return MOBILE_PHONE;
    }

    public void setMOBILE_PHONE(String MOBILE_PHONE) {
        this.MOBILE_PHONE = MOBILE_PHONE;
    }

    public String getHEADIMG() {
        if(HEADIMG == null){
            return "";
        }
        return HEADIMG;
    }

    public void setHEADIMG(String HEADIMG) {
        this.HEADIMG = HEADIMG;
    }

    public void setATTACH_ID(int ATTACH_ID) {
        this.ATTACH_ID = ATTACH_ID;
    }

    public int getATTACH_ID() {
        return ATTACH_ID;
    }

    public ArrayList<FujianListBean> getATTA_INFOS() {
        // Each call made while the field is null hands back a new empty list that is not stored,
        // so changes to it are lost.
        if(ATTA_INFOS == null){
            return new ArrayList<>();
        }
        return ATTA_INFOS;
    }

    public void setATTA_INFOS(ArrayList<FujianListBean> ATTA_INFOS) {
        this.ATTA_INFOS = ATTA_INFOS;
    }

    public int getNOTICE_ID() {
        return NOTICE_ID;
    }

    public void setNOTICE_ID(int NOTICE_ID) {
        this.NOTICE_ID = NOTICE_ID;
    }

    public String getATTA_IDS() {
        if(ATTA_IDS == null){
            return "";
        }
        return ATTA_IDS;
    }

    public void setATTA_IDS(String ATTA_IDS) {
        this.ATTA_IDS = ATTA_IDS;
    }

    public String getORG_ALL_NAME() {
        if(ORG_ALL_NAME == null){
            return "";
        }
        return ORG_ALL_NAME;
    }

    public void setORG_ALL_NAME(String ORG_ALL_NAME) {
        this.ORG_ALL_NAME = ORG_ALL_NAME;
    }

    public int getUPLOAD_USER() {
        return UPLOAD_USER;
    }

    public void setUPLOAD_USER(int UPLOAD_USER) {
        this.UPLOAD_USER = UPLOAD_USER;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getREAL_NAME() {
        if(REAL_NAME == null){
            return "";
        }
        return REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MOBILE_PHONE);
        dest.writeString(this.HEADIMG);
        // writeList writes each item with its class name through writeValue, which works because
        // FujianListBean is Parcelable; a null list is written as a -1 length.
        dest.writeList(this.ATTA_INFOS);
        dest.writeInt(this.NOTICE_ID);
        dest.writeString(this.ATTA_IDS);
        dest.writeString(this.ORG_ALL_NAME);
        dest.writeInt(this.UPLOAD_USER);
        dest.writeInt(this.ID);
        dest.writeString(this.REAL_NAME);
        // ATTACH_ID is written last, after REAL_NAME, and the constructor reads it at that same
        // position.
        dest.writeInt(this.ATTACH_ID);
    }

    public FujianDateBean() {
    }

    protected FujianDateBean(Parcel in) {
        this.MOBILE_PHONE = in.readString();
        this.HEADIMG = in.readString();
        // A fresh list must exist before readList, which appends into it. For a -1 length nothing
        // is appended, so a null list written above comes back as an empty list.
        this.ATTA_INFOS = new ArrayList<FujianListBean>();
        // FujianListBean's class loader lets the Parcel find that class when it rebuilds each
        // item.
        in.readList(this.ATTA_INFOS, FujianListBean.class.getClassLoader());
        this.NOTICE_ID = in.readInt();
        this.ATTA_IDS = in.readString();
        this.ORG_ALL_NAME = in.readString();
        this.UPLOAD_USER = in.readInt();
        this.ID = in.readInt();
        this.REAL_NAME = in.readString();
        this.ATTACH_ID = in.readInt();
    }

    public static final Parcelable.Creator<FujianDateBean> CREATOR = new Parcelable.Creator<FujianDateBean>() {
        @Override
        public FujianDateBean createFromParcel(Parcel source) {
            return new FujianDateBean(source);
        }

        @Override
        public FujianDateBean[] newArray(int size) {
            return new FujianDateBean[size];
        }
    };
}
