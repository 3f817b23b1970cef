/*
 * Holds one display row in a plain class that, unlike the neighbouring models, is not Parcelable.
 * It combines a type string, photo, name and title fields, work-experience text and two boolean
 * flags. The six constants are strings equal to their own names. String getters map null to "",
 * and the booleans start out false.
 */
package com.torvotra.gwt3.networkService.module;

public class PersonRecordBean {

    /**
     * Each constant's value is identical to its name; nothing in this class compares the type
     * field with them, so setType accepts any string.
     */
    public static final String PERSONPHOTO  = "PERSONPHOTO";
    public static final String TITLE_LEVEL_1  = "TITLE_LEVEL_1";
    public static final String EDUCATION  = "EDUCATION";
    public static final String EXPERIENCE  = "EXPERIENCE";
    public static final String CONTENT_1  = "CONTENT_1";
    public static final String CONTENT_2  = "CONTENT_2";


    /**
     * Explicit false here equals the default for a boolean field.
     */
    private boolean isShowLastLine = false;
    //分组名
    private String groupName;
    //是否返回不全数据
    private String abnormal;
    /**
     * No initializer, so it starts false, like the flag above.
     */
    private boolean isExperienceLastData;
    //工作经历所在公司
    private String experienceCompany;
    //工作经历所担任的职务
    private String experienceProfession;
    //工作经历所在的时间
    private String experienceTime;
    private String type;
    private String photoUrl;
    private String name;
    private String profession;
    private String leftTitle;
    private String rightName;

    /**
     * The boolean accessors drop the "is" prefix in their setters, so the pair is isShowLastLine
     * and setShowLastLine.
     */
    public boolean isShowLastLine() {
        return isShowLastLine;
    }

    public void setShowLastLine(boolean showLastLine) {
        isShowLastLine = showLastLine;
    }

    public String getGroupName() {
        return groupName==null?"":groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAbnormal() {
        return abnormal==null?"":abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    /**
     * Returns false until setExperienceLastData(true) is called.
     */
    public boolean isExperienceLastData() {
        return isExperienceLastData;
    }

    public void setExperienceLastData(boolean experienceLastData) {
        isExperienceLastData = experienceLastData;
    }

    public String getExperienceCompany() {
        return experienceCompany==null?"":experienceCompany;
    }

    public void setExperienceCompany(String experienceCompany) {
        this.experienceCompany = experienceCompany;
    }

    public String getExperienceProfession() {
        return experienceProfession==null?"":experienceProfession;
    }

    public void setExperienceProfession(String experienceProfession) {
        this.experienceProfession = experienceProfession;
    }

    public String getExperienceTime() {
        return experienceTime==null?"":experienceTime;
    }

    public void setExperienceTime(String experienceTime) {
        this.experienceTime = experienceTime;
    }

    /**
     * Returns "" when unset, which matches none of the six constants.
     */
    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhotoUrl() {
        return photoUrl==null?"":photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfession() {
        return profession==null?"":profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * leftTitle and rightName have no link to each other here beyond both mapping null to "".
     */
    public String getLeftTitle() {
        return leftTitle==null?"":leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightName() {
        return rightName==null?"":rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }
}
