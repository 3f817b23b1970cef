/*
 * Holds one person's profile record, mostly as strings, with three Long fields (id, headPortrait,
 * createUser), and moves it through Android's Parcel mechanism. Every String getter returns "" in
 * place of null, while the Long getters and all setters pass values through unchanged, so a getter
 * yields null only for a Long field. writeToParcel and the Parcel constructor walk the same thirty
 * fields in the same order. CREATOR rebuilds an instance from that stream, and copy() runs both
 * halves back to back to produce a separate duplicate.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class HrEmp implements Parcelable {

    /**
     * Boxed Long so that an absent id stays null. It is parcelled with writeValue, which tags the
     * type, so null survives the round trip instead of turning into 0.
     */
    private Long id;
    private String name;
    private String idCard;
    private String birth;
    private String  sex;
    private String nation;
    private String nativePlace;
    private String address;
    /**
     * Held as a Long like id and createUser, so, unlike the string fields, its getter returns null
     * when unset rather than a placeholder.
     */
    private Long headPortrait;
    private String politicalStatus;
    private String maritalStatus;
    private String heathStatus;
    private String socialAccount;
    private String provideAccoun;
    private String phone;
    private String mail;
    private String mailDept;
    private String maiDuty;
    private String jobNumber;
    private String entryDate;
    private String rank;
    private String jobCategory;
    private String hrStatus;
    private String positionalTitles;
    /**
     * createUser is a Long while updateUser is a String, so the two are parcelled differently
     * (writeValue versus writeString). Changing either type means editing both writeToParcel and
     * the Parcel constructor.
     */
    private Long createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String status;
    //户口类型
    private String householdType;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns "" when the field is null, so callers can't tell an unset name from an empty one.
     * Every String getter in this class follows the same rule, while the setters store null as
     * given.
     */
    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        if(idCard==null){
            return "";
        }
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBirth() {
        if(birth==null){
            return "";
        }
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        if(sex==null){
            return "";
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        if(nation==null){
            return "";
        }
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        if(nativePlace==null){
            return "";
        }
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getAddress() {
        if(address==null){
            return "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Unlike the String getters this may return null, so callers must null-check before unboxing.
     */
    public Long getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(Long headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPoliticalStatus() {
        if(politicalStatus==null){
            return "";
        }
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getMaritalStatus() {
        if(maritalStatus==null){
            return "";
        }
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getHeathStatus() {
        if(heathStatus==null){
            return "";
        }
        return heathStatus;
    }

    public void setHeathStatus(String heathStatus) {
        this.heathStatus = heathStatus;
    }

    public String getSocialAccount() {
        if(socialAccount==null){
            return "";
        }
        return socialAccount;
    }

    public void setSocialAccount(String socialAccount) {
        this.socialAccount = socialAccount;
    }

    public String getProvideAccoun() {
        if(provideAccoun==null){
            return "";
        }
        return provideAccoun;
    }

    public void setProvideAccoun(String provideAccoun) {
        this.provideAccoun = provideAccoun;
    }

    public String getPhone() {
        if(phone==null){
            return "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        if(mail==null){
            return "";
        }
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getMailDept() {
        if(mailDept==null){
            return "";
        }
        return mailDept;
    }

    public void setMailDept(String mailDept) {
        this.mailDept = mailDept;
    }

    public String getMaiDuty() {
        if(maiDuty==null){
            return "";
        }
        return maiDuty;
    }

    public void setMaiDuty(String maiDuty) {
        this.maiDuty = maiDuty;
    }

    public String getJobNumber() {
        if(jobNumber==null){
            return "";
        }
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getEntryDate() {
        if(entryDate==null){
            return "";
        }
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getRank() {
        if(rank==null){
            return "";
        }
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getJobCategory() {
        if(jobCategory==null){
            return "";
        }
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getHrStatus() {
        if(hrStatus==null){
            return "";
        }
        return hrStatus;
    }

    public void setHrStatus(String hrStatus) {
        this.hrStatus = hrStatus;
    }

    public String getPositionalTitles() {
        if(positionalTitles==null){
            return "";
        }
        return positionalTitles;
    }

    public void setPositionalTitles(String positionalTitles) {
        this.positionalTitles = positionalTitles;
    }

    /**
     * May return null; the same holds for getId and getHeadPortrait.
     */
    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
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

    public String getUpdateUser() {
        if(updateUser==null){
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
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

    public String getStatus() {
        if(status==null){
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHouseholdType() {
        if(householdType == null) {
            return "";
        }

        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    /**
     * 0 means the parcelled contents carry no file descriptors; every field here is a String or a
     * Long.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back by position, with no
     * field names in the stream. Inserting, removing or reordering a line here without the same
     * edit there shifts every later field; for example, dropping the sex write would load nation's
     * text into sex.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields because writeLong can't carry null. writeString
        // already records null strings, so string fields come back null rather than "", and the ""
        // substitution happens only in the getters.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeString(this.birth);
        dest.writeString(this.sex);
        dest.writeString(this.nation);
        dest.writeString(this.nativePlace);
        dest.writeString(this.address);
        dest.writeValue(this.headPortrait);
        dest.writeString(this.politicalStatus);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.heathStatus);
        dest.writeString(this.socialAccount);
        dest.writeString(this.provideAccoun);
        dest.writeString(this.phone);
        dest.writeString(this.mail);
        dest.writeString(this.mailDept);
        dest.writeString(this.maiDuty);
        dest.writeString(this.jobNumber);
        dest.writeString(this.entryDate);
        dest.writeString(this.rank);
        dest.writeString(this.jobCategory);
        dest.writeString(this.hrStatus);
        dest.writeString(this.positionalTitles);
        dest.writeValue(this.createUser);
        dest.writeString(this.createTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        // Last field in the stream; a field appended after it must also be read last in the
        // constructor.
        dest.writeString(this.householdType);
    }

    /**
     * Leaves every field null; the string getters still return "".
     */
    public HrEmp() {
    }

    /**
     * Reads the stream written by writeToParcel, field by field in the same order. Each (Long)
     * cast relies on its readValue slot lining up with a writeValue of a Long or null.
     */
    protected HrEmp(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.idCard = in.readString();
        this.birth = in.readString();
        this.sex = in.readString();
        this.nation = in.readString();
        this.nativePlace = in.readString();
        this.address = in.readString();
        this.headPortrait = (Long) in.readValue(Long.class.getClassLoader());
        this.politicalStatus = in.readString();
        this.maritalStatus = in.readString();
        this.heathStatus = in.readString();
        this.socialAccount = in.readString();
        this.provideAccoun = in.readString();
        this.phone = in.readString();
        this.mail = in.readString();
        this.mailDept = in.readString();
        this.maiDuty = in.readString();
        this.jobNumber = in.readString();
        this.entryDate = in.readString();
        this.rank = in.readString();
        this.jobCategory = in.readString();
        this.hrStatus = in.readString();
        this.positionalTitles = in.readString();
        this.createUser = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = in.readString();
        this.updateUser = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.householdType = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel. HrEmpData reads its embedded record through
     * readParcelable, which locates this field, and copy() calls it directly.
     */
    public static final Parcelable.Creator<HrEmp> CREATOR = new Parcelable.Creator<HrEmp>() {
        @Override
        public HrEmp createFromParcel(Parcel source) {
            return new HrEmp(source);
        }

        @Override
        public HrEmp[] newArray(int size) {
            // Array slots start null; the caller fills them.
            return new HrEmp[size];
        }
    };

    /** A copy of this record, made through its parcel form. */
    public HrEmp copy() {
        // Parcel.obtain takes a parcel from a shared pool, which is why the finally block recycles
        // it even when writing or reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            // Flags are 0 because this writeToParcel ignores them.
            writeToParcel(parcel, 0);
            // Rewinds to the start. After writing, the position sits at the end of the data, so
            // reading without this would not begin at the id field.
            parcel.setDataPosition(0);
            // Returns a new HrEmp. Since every field is an immutable String or Long, calling
            // setters on the copy never changes the original.
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
