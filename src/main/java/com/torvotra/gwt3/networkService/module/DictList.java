/*
 * Holds an id and twenty-five lists of HouseholdType entries, one list per category. It is filled
 * either all at once through the full constructor or one field at a time through setters after the
 * empty constructor. Unlike the String getters in the response classes, no getter here substitutes
 * a default. An unset category comes back as null, and lists are shared by reference rather than
 * copied, both in and out.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

public class DictList {
    /**
     * id is a boxed Long with package-private access, so it starts as null rather than 0. Classes
     * in the same package can read or assign it directly, bypassing getId and setId.
     */
    Long id;
    /**
     * 系统
     */
    private List<HouseholdType> SYSTEM;
    /**
     * 公告上传标识
     */
    private List<HouseholdType> NOTICE_UPLOAD_FLAG;
    /**
     * 公告登记标识
     */
    private List<HouseholdType> NOTICE_REGISTER_FLAG;
    /**
     * 公告类型
     */
    private List<HouseholdType> NOTICE_TYPE;
    /**
     * 人事审批
     */
    private List<HouseholdType> PERSONNEL_APPROVAL;
    /**
     * 网址类型
     */
    private List<HouseholdType> WEBSITE_TYPE;
    /**
     * 公文类型
     */
    private List<HouseholdType> DOCUMENT_TYPE;
    /**
     * 用户等级
     */
    private List<HouseholdType> USER_LEVEL;
    /**
     * 部门类型
     */
    private List<HouseholdType> DEPT_TYPE;
    /**
     * 地区
     */
    private List<HouseholdType> REGION;
    /**
     * 证件类型
     */
    private List<HouseholdType> certType;
    /**
     * 学历
     */
    private List<HouseholdType> education;
    /**
     * 民族
     */
    private List<HouseholdType> nation;

    /**
     * 政治身份
     */
    private List<HouseholdType> politicalStatus;
    /**
     * 语言
     */
    private List<HouseholdType> language;

    /**
     * 健康状态
     */
    private List<HouseholdType> heathStatus;
    /**
     * 婚姻状态
     */
    private List<HouseholdType> maritalStatus;

    /**
     * 人事状态
     */
    private List<HouseholdType> hrStatus;
    /**
     * 户口类型
     */
    private List<HouseholdType> householdType;
    /**
     * 工作类型
     */
    private List<HouseholdType> jobCategory;

    /**
     * 性别
     */
    private List<HouseholdType> sex;
    /**
     * 紧急关系
     */
    private List<HouseholdType> relationship;
    /**
     * 开户银行
     */
    private List<HouseholdType> opingBank;

    /**
     * 请假类型
     */
    private List<HouseholdType> LEAVE_TYPE;

    /**
     * 车辆类型
     */
    private List<HouseholdType> vehicle;

    /**
     * Takes the id first and then the twenty-five lists in the order the fields are declared.
     * Because every list parameter has the same type, swapping two arguments at a call site still
     * compiles and files a list under the wrong category. Each argument is stored by reference,
     * and null is accepted for any of them.
     */
    public DictList(Long id, List<HouseholdType> SYSTEM, List<HouseholdType> NOTICE_UPLOAD_FLAG, List<HouseholdType> NOTICE_REGISTER_FLAG, List<HouseholdType> NOTICE_TYPE, List<HouseholdType> PERSONNEL_APPROVAL, List<HouseholdType> WEBSITE_TYPE, List<HouseholdType> DOCUMENT_TYPE, List<HouseholdType> USER_LEVEL, List<HouseholdType> DEPT_TYPE, List<HouseholdType> REGION, List<HouseholdType> certType, List<HouseholdType> education, List<HouseholdType> nation, List<HouseholdType> politicalStatus, List<HouseholdType> language, List<HouseholdType> heathStatus, List<HouseholdType> maritalStatus, List<HouseholdType> hrStatus, List<HouseholdType> householdType, List<HouseholdType> jobCategory, List<HouseholdType> sex, List<HouseholdType> relationship, List<HouseholdType> opingBank, List<HouseholdType> LEAVE_TYPE, List<HouseholdType> vehicle) {
        // The assignments mirror the parameter order one to one. A new category needs a field, a
        // parameter here, an assignment and an accessor pair.
        this.id = id;
        this.SYSTEM = SYSTEM;
        this.NOTICE_UPLOAD_FLAG = NOTICE_UPLOAD_FLAG;
        this.NOTICE_REGISTER_FLAG = NOTICE_REGISTER_FLAG;
        this.NOTICE_TYPE = NOTICE_TYPE;
        this.PERSONNEL_APPROVAL = PERSONNEL_APPROVAL;
        this.WEBSITE_TYPE = WEBSITE_TYPE;
        this.DOCUMENT_TYPE = DOCUMENT_TYPE;
        this.USER_LEVEL = USER_LEVEL;
        this.DEPT_TYPE = DEPT_TYPE;
        this.REGION = REGION;
        this.certType = certType;
        this.education = education;
        this.nation = nation;
        this.politicalStatus = politicalStatus;
        this.language = language;
        this.heathStatus = heathStatus;
        this.maritalStatus = maritalStatus;
        this.hrStatus = hrStatus;
        this.householdType = householdType;
        this.jobCategory = jobCategory;
        this.sex = sex;
        this.relationship = relationship;
        this.opingBank = opingBank;
        this.LEAVE_TYPE = LEAVE_TYPE;
        this.vehicle = vehicle;
    }

    /**
     * Leaves id and every list null until the matching setter is called.
     */
    public DictList() {
    }

    /**
     * Returns null when no id has been set, so unboxing the result into a long throws a
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Adding or removing entries through the returned list changes this object's category
     * directly, and a null result means the category was never set. The getters below behave the
     * same way.
     */
    public List<HouseholdType> getSYSTEM() {
        return SYSTEM;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show through getSYSTEM. Every setter below does the same.
     */
    public void setSYSTEM(List<HouseholdType> SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public List<HouseholdType> getNOTICE_UPLOAD_FLAG() {
        return NOTICE_UPLOAD_FLAG;
    }

    public void setNOTICE_UPLOAD_FLAG(List<HouseholdType> NOTICE_UPLOAD_FLAG) {
        this.NOTICE_UPLOAD_FLAG = NOTICE_UPLOAD_FLAG;
    }

    public List<HouseholdType> getNOTICE_REGISTER_FLAG() {
        return NOTICE_REGISTER_FLAG;
    }

    public void setNOTICE_REGISTER_FLAG(List<HouseholdType> NOTICE_REGISTER_FLAG) {
        this.NOTICE_REGISTER_FLAG = NOTICE_REGISTER_FLAG;
    }

    public List<HouseholdType> getNOTICE_TYPE() {
        return NOTICE_TYPE;
    }

    public void setNOTICE_TYPE(List<HouseholdType> NOTICE_TYPE) {
        this.NOTICE_TYPE = NOTICE_TYPE;
    }

    public List<HouseholdType> getPERSONNEL_APPROVAL() {
        return PERSONNEL_APPROVAL;
    }

    public void setPERSONNEL_APPROVAL(List<HouseholdType> PERSONNEL_APPROVAL) {
        this.PERSONNEL_APPROVAL = PERSONNEL_APPROVAL;
    }

    public List<HouseholdType> getWEBSITE_TYPE() {
        return WEBSITE_TYPE;
    }

    public void setWEBSITE_TYPE(List<HouseholdType> WEBSITE_TYPE) {
        this.WEBSITE_TYPE = WEBSITE_TYPE;
    }

    public List<HouseholdType> getDOCUMENT_TYPE() {
        return DOCUMENT_TYPE;
    }

    public void setDOCUMENT_TYPE(List<HouseholdType> DOCUMENT_TYPE) {
        this.DOCUMENT_TYPE = DOCUMENT_TYPE;
    }

    public List<HouseholdType> getUSER_LEVEL() {
        return USER_LEVEL;
    }

    public void setUSER_LEVEL(List<HouseholdType> USER_LEVEL) {
        this.USER_LEVEL = USER_LEVEL;
    }

    public List<HouseholdType> getDEPT_TYPE() {
        return DEPT_TYPE;
    }

    public void setDEPT_TYPE(List<HouseholdType> DEPT_TYPE) {
        this.DEPT_TYPE = DEPT_TYPE;
    }

    public List<HouseholdType> getREGION() {
        return REGION;
    }

    public void setREGION(List<HouseholdType> REGION) {
        this.REGION = REGION;
    }

    /**
     * Field names switch from upper case (SYSTEM through REGION) to camelCase from certType on.
     * Each getter and setter follows its field's spelling, for example getNOTICE_TYPE versus
     * getCertType, so renaming a field means renaming its accessors and constructor parameter
     * together.
     */
    public List<HouseholdType> getCertType() {
        return certType;
    }

    public void setCertType(List<HouseholdType> certType) {
        this.certType = certType;
    }

    public List<HouseholdType> getEducation() {
        return education;
    }

    public void setEducation(List<HouseholdType> education) {
        this.education = education;
    }

    public List<HouseholdType> getNation() {
        return nation;
    }

    public void setNation(List<HouseholdType> nation) {
        this.nation = nation;
    }

    public List<HouseholdType> getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(List<HouseholdType> politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public List<HouseholdType> getLanguage() {
        return language;
    }

    public void setLanguage(List<HouseholdType> language) {
        this.language = language;
    }

    public List<HouseholdType> getHeathStatus() {
        return heathStatus;
    }

    public void setHeathStatus(List<HouseholdType> heathStatus) {
        this.heathStatus = heathStatus;
    }

    public List<HouseholdType> getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(List<HouseholdType> maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * An empty list is returned as empty and null as null, with no conversion between them.
     */
    public List<HouseholdType> getHrStatus() {
        return hrStatus;
    }

    public void setHrStatus(List<HouseholdType> hrStatus) {
        this.hrStatus = hrStatus;
    }

    public List<HouseholdType> getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(List<HouseholdType> householdType) {
        this.householdType = householdType;
    }

    public List<HouseholdType> getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(List<HouseholdType> jobCategory) {
        this.jobCategory = jobCategory;
    }

    public List<HouseholdType> getSex() {
        return sex;
    }

    public void setSex(List<HouseholdType> sex) {
        this.sex = sex;
    }

    public List<HouseholdType> getRelationship() {
        return relationship;
    }

    public void setRelationship(List<HouseholdType> relationship) {
        this.relationship = relationship;
    }

    public List<HouseholdType> getOpingBank() {
        return opingBank;
    }

    public void setOpingBank(List<HouseholdType> opingBank) {
        this.opingBank = opingBank;
    }

    /**
     * LEAVE_TYPE returns to upper-case spelling after the camelCase fields, so its accessors are
     * getLEAVE_TYPE and setLEAVE_TYPE rather than a camelCase form.
     */
    public List<HouseholdType> getLEAVE_TYPE() {
        return LEAVE_TYPE;
    }

    public void setLEAVE_TYPE(List<HouseholdType> LEAVE_TYPE) {
        this.LEAVE_TYPE = LEAVE_TYPE;
    }

    /**
     * Returns null for an unset category, so callers iterating the result need a null check first.
     * For example, a for-each over getVehicle() throws when vehicle was never set.
     */
    public List<HouseholdType> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<HouseholdType> vehicle) {
        this.vehicle = vehicle;
    }
}
