/*
 * Holds a person draft as a mutable bean made of a Long id, two int dictionary values, a long
 * department id and eight strings. The no-argument constructor leaves the ints and the department
 * id at 0 and the strings and id null. The full constructor sets all twelve fields in one call.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * A person being entered on the add-person screen, kept as a local draft (one row).
 * sex and hrStatus are dictionary values, 0 while none is chosen.
 */
public class NewAddPerson {

    private Long id;
    private String name;
    private String idCard;
    /**
     * birth and entryDate are plain strings with no format check.
     */
    private String birth;
    private int sex;
    private String phone;
    /**
     * This is a primitive long, so an unset department is 0, not null. mailDeptName is a separate
     * string and is never looked up from this id.
     */
    private long mailDept;//部门id
    private String mailDeptName;
    private String maiDuty;//担任职务
    private String entryDate;
    /**
     * hrStatus holds the value and hrStatusValue holds its name. They have separate setters, so
     * both must be updated together to stay consistent.
     */
    private int hrStatus;
    private String hrStatusValue;//人事状态名称

    public NewAddPerson() {
    }

    /**
     * Arguments are positional. sex and hrStatus are both ints and several strings sit side by
     * side, so a swapped argument still compiles and stores the wrong value.
     */
    public NewAddPerson(Long id, String name, String idCard, String birth, int sex, String phone, long mailDept, String mailDeptName, String maiDuty, String entryDate, int hrStatus, String hrStatusValue) {
        this.id = id;
        this.name = name;
        this.idCard = idCard;
        this.birth = birth;
        this.sex = sex;
        this.phone = phone;
        this.mailDept = mailDept;
        this.mailDeptName = mailDeptName;
        this.maiDuty = maiDuty;
        this.entryDate = entryDate;
        this.hrStatus = hrStatus;
        this.hrStatusValue = hrStatusValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getMailDept() {
        return mailDept;
    }

    public void setMailDept(long mailDept) {
        this.mailDept = mailDept;
    }

    public String getMailDeptName() {
        return mailDeptName;
    }

    public void setMailDeptName(String mailDeptName) {
        this.mailDeptName = mailDeptName;
    }

    public String getMaiDuty() {
        return maiDuty;
    }

    public void setMaiDuty(String maiDuty) {
        this.maiDuty = maiDuty;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public int getHrStatus() {
        return hrStatus;
    }

    public void setHrStatus(int hrStatus) {
        this.hrStatus = hrStatus;
    }

    public String getHrStatusValue() {
        return hrStatusValue;
    }

    public void setHrStatusValue(String hrStatusValue) {
        this.hrStatusValue = hrStatusValue;
    }
}
