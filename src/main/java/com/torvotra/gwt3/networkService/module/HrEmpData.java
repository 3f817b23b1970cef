/*
 * Bundles one HrEmp with ten lists of related records, plus fullPath, orgName, an isSelect flag
 * and abnormal, and passes the whole tree through a Parcel as one unit. Each nested record and
 * list element parcels itself through its own writeToParcel and CREATOR. For that reason,
 * writeToParcel and the Parcel constructor here must name the same element types in the same
 * order. Getters replace null lists with a fresh empty ArrayList and null strings with "", while
 * getHrEmp can return null. isSelect is a plain boolean that defaults to false.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HrEmpData implements Parcelable {

    /**
     * Can be null. getHrEmp returns it unchanged, and writeParcelable records null so the reader
     * gets null back.
     */
    private HrEmp hrEmp;
    //银行卡
    private List<HrEmpBankcard> hrEmpBankcardList;
    //证书
    private List<HrEmpCertificatesVo> hrEmpCertificatesVoList;
    //合同
    private List<HrEmpContract> hrEmpContractList;
    //教育经历
    private List<HrEmpEduHis> hrEmpEduHisList;
    //家庭成员
    private List<HrEmpFamily> hrEmpFamilylist;
    //language
    private List<HrEmpLanguage> hrEmpLanguageList;
    //工作经历
    private List<HrEmpWorkHistory> hrEmpWorkHistoryList;
    //员工调动
    private List<HrEmpTransaction> hrEmpTransactionList;
    //兼职
    private List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList;
    //兼岗定岗
    private List<HrEmpAdjustPluralism> hrEmpAdjustPluralismList;

    private String fullPath;
    private String orgName;
    /**
     * Primitive, so it starts false and never needs a null check; it is parcelled as a single
     * byte.
     */
    private boolean isSelect;
    //离职异动类型
    private String abnormal;
    public HrEmp getHrEmp() {
        return hrEmp;
    }

    public void setHrEmp(HrEmp hrEmp) {
        this.hrEmp = hrEmp;
    }

    /**
     * When the list is null, this returns a new empty ArrayList that is not stored. So
     * getHrEmpBankcardList().add(card) on a fresh object is lost, and the next call returns an
     * empty list again; use the setter to attach a list. When a list is set, the stored list
     * itself is returned, and changes to it do alter this object. The other list getters behave
     * the same way.
     */
    public List<HrEmpBankcard> getHrEmpBankcardList() {
        if(hrEmpBankcardList==null){
            return new ArrayList<>();
        }
        return hrEmpBankcardList;
    }

    public void setHrEmpBankcardList(List<HrEmpBankcard> hrEmpBankcardList) {
        this.hrEmpBankcardList = hrEmpBankcardList;
    }

    public List<HrEmpCertificatesVo> getHrEmpCertificatesVoList() {
        if(hrEmpCertificatesVoList==null){
            return new ArrayList<>();
        }
        return hrEmpCertificatesVoList;
    }

    public void setHrEmpCertificatesVoList(List<HrEmpCertificatesVo> hrEmpCertificatesVoList) {
        this.hrEmpCertificatesVoList = hrEmpCertificatesVoList;
    }

    public List<HrEmpContract> getHrEmpContractList() {
        if(hrEmpContractList==null){
            return new ArrayList<>();
        }
        return hrEmpContractList;
    }

    public void setHrEmpContractList(List<HrEmpContract> hrEmpContractList) {
        this.hrEmpContractList = hrEmpContractList;
    }

    public List<HrEmpEduHis> getHrEmpEduHisList() {
        if(hrEmpEduHisList==null){
            return new ArrayList<>();
        }
        return hrEmpEduHisList;
    }

    public void setHrEmpEduHisList(List<HrEmpEduHis> hrEmpEduHisList) {
        this.hrEmpEduHisList = hrEmpEduHisList;
    }

    public List<HrEmpFamily> getHrEmpFamilylist() {
        if(hrEmpFamilylist==null){
            return new ArrayList<>();
        }
        return hrEmpFamilylist;
    }

    public void setHrEmpFamilylist(List<HrEmpFamily> hrEmpFamilylist) {
        this.hrEmpFamilylist = hrEmpFamilylist;
    }

    public List<HrEmpLanguage> getHrEmpLanguageList() {
        if(hrEmpLanguageList==null){
            return new ArrayList<>();
        }
        return hrEmpLanguageList;
    }

    public void setHrEmpLanguageList(List<HrEmpLanguage> hrEmpLanguageList) {
        this.hrEmpLanguageList = hrEmpLanguageList;
    }

    public List<HrEmpWorkHistory> getHrEmpWorkHistoryList() {
        if(hrEmpWorkHistoryList==null){
            return new ArrayList<>();
        }
        return hrEmpWorkHistoryList;
    }

    public void setHrEmpWorkHistoryList(List<HrEmpWorkHistory> hrEmpWorkHistoryList) {
        this.hrEmpWorkHistoryList = hrEmpWorkHistoryList;
    }

    public List<HrEmpTransaction> getHrEmpTransactionList() {
        if(hrEmpTransactionList==null){
            return new ArrayList<>();
        }
        return hrEmpTransactionList;
    }

    public void setHrEmpTransactionList(List<HrEmpTransaction> hrEmpTransactionList) {
        this.hrEmpTransactionList = hrEmpTransactionList;
    }

    public List<HrEmpConcurrentInfo> getHrEmpConcurrentInfoList() {
        if(hrEmpConcurrentInfoList == null) {
            return new ArrayList<>();
        }
        return hrEmpConcurrentInfoList;
    }

    public void setHrEmpConcurrentInfoList(List<HrEmpConcurrentInfo> hrEmpConcurrentInfoList) {
        this.hrEmpConcurrentInfoList = hrEmpConcurrentInfoList;
    }

    public List<HrEmpAdjustPluralism> getHrEmpAdjustPluralismList() {
        if(hrEmpAdjustPluralismList == null) {
            return new ArrayList<>();
        }
        return hrEmpAdjustPluralismList;
    }

    public void setHrEmpAdjustPluralismList(List<HrEmpAdjustPluralism> hrEmpAdjustPluralismList) {
        this.hrEmpAdjustPluralismList = hrEmpAdjustPluralismList;
    }

    public String getFullPath() {
        if(fullPath == null) {
            return "";
        }

        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getOrgName() {
        if(orgName == null) {
            return "";
        }

        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAbnormal() {
        if(abnormal == null) {
            return "";
        }
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    /**
     * hrEmp and all lists start null, so the list getters return fresh empty lists until the
     * setters are called.
     */
    public HrEmpData() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records HrEmp's class name before its fields, which is why the
        // constructor reads it back with HrEmp's class loader.
        dest.writeParcelable(this.hrEmp, flags);
        // writeTypedList writes a count and then each element's own fields without class names. A
        // null list is written as -1 and read back as null; an empty list is written as 0 and read
        // back as an empty ArrayList.
        dest.writeTypedList(this.hrEmpBankcardList);
        dest.writeTypedList(this.hrEmpCertificatesVoList);
        dest.writeTypedList(this.hrEmpContractList);
        dest.writeTypedList(this.hrEmpEduHisList);
        dest.writeTypedList(this.hrEmpFamilylist);
        dest.writeTypedList(this.hrEmpLanguageList);
        dest.writeTypedList(this.hrEmpWorkHistoryList);
        dest.writeTypedList(this.hrEmpTransactionList);
        dest.writeTypedList(this.hrEmpConcurrentInfoList);
        dest.writeTypedList(this.hrEmpAdjustPluralismList);
        dest.writeString(this.fullPath);
        dest.writeString(this.orgName);
        // The boolean is stored as byte 1 or 0, and the constructor maps any non-zero byte to
        // true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.abnormal);
    }

    /**
     * Reads fields in writeToParcel's order. Each list must be decoded with the CREATOR of the
     * type written in that slot, since typed lists carry no class names. For example, swapping the
     * bankcard and certificate lines in only one method would parse bankcard bytes as
     * certificates.
     */
    protected HrEmpData(Parcel in) {
        this.hrEmp = in.readParcelable(HrEmp.class.getClassLoader());
        this.hrEmpBankcardList = in.createTypedArrayList(HrEmpBankcard.CREATOR);
        this.hrEmpCertificatesVoList = in.createTypedArrayList(HrEmpCertificatesVo.CREATOR);
        this.hrEmpContractList = in.createTypedArrayList(HrEmpContract.CREATOR);
        this.hrEmpEduHisList = in.createTypedArrayList(HrEmpEduHis.CREATOR);
        this.hrEmpFamilylist = in.createTypedArrayList(HrEmpFamily.CREATOR);
        this.hrEmpLanguageList = in.createTypedArrayList(HrEmpLanguage.CREATOR);
        this.hrEmpWorkHistoryList = in.createTypedArrayList(HrEmpWorkHistory.CREATOR);
        this.hrEmpTransactionList = in.createTypedArrayList(HrEmpTransaction.CREATOR);
        this.hrEmpConcurrentInfoList = in.createTypedArrayList(HrEmpConcurrentInfo.CREATOR);
        this.hrEmpAdjustPluralismList = in.createTypedArrayList(HrEmpAdjustPluralism.CREATOR);
        this.fullPath = in.readString();
        this.orgName = in.readString();
        this.isSelect = in.readByte() != 0;
        this.abnormal = in.readString();
    }

    /**
     * Used by Parcel readers such as readParcelable to rebuild instances through the protected
     * constructor above.
     */
    public static final Creator<HrEmpData> CREATOR = new Creator<HrEmpData>() {
        @Override
        public HrEmpData createFromParcel(Parcel source) {
            return new HrEmpData(source);
        }

        @Override
        public HrEmpData[] newArray(int size) {
            return new HrEmpData[size];
        }
    };
}
