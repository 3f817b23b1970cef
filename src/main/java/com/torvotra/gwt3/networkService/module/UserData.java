/*
 * Holds one user's record against a course, with progress, test result, draft, SMS and reminder
 * state, and carries it across Android Parcel boundaries. The id is a primitive that starts at -1,
 * so it reads -1 until setId or a Parcel supplies a value, while string getters turn null into an
 * empty string. writeToParcel and the Parcel constructor exchange the int id followed by fourteen
 * strings in one fixed order.
 */
package com.torvotra.gwt3.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {
    /**
     * The -1 start value applies only to the default constructor. The Parcel constructor
     * overwrites it with whatever int was written, so a bean sent with id -1 arrives with -1
     * again.
     */
    private int id = -1;
    private String userId;
    private String courseId;
    private String userName;
    private String userDept;
    private String startTime;
    private String testResults;
    private String userTel;
    private String deptId;
    /**
     * Progress and test results are kept as text, and this class does no numeric parsing or range
     * check on them.
     */
    private String progress;
    private String draftStatus;
    private String smsStatus;
    private String isRemind;
    private String reportId;
    private String courseTitle;

    /**
     * Returns -1 when never set, unlike the string getters, which fall back to an empty string.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId==null?"":courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDept() {
        return userDept==null?"":userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTestResults() {
        return testResults==null?"":testResults;
    }

    public void setTestResults(String testResults) {
        this.testResults = testResults;
    }

    public String getUserTel() {
        return userTel==null?"":userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getDeptId() {
        return deptId==null?"":deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProgress() {
        return progress==null?"":progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDraftStatus() {
        return draftStatus==null?"":draftStatus;
    }

    public void setDraftStatus(String draftStatus) {
        this.draftStatus = draftStatus;
    }

    public String getSmsStatus() {
        return smsStatus==null?"":smsStatus;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getIsRemind() {
        return isRemind==null?"":isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }

    public String getCourseTitle() {
        return courseTitle==null?"":courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getReportId() {
        return reportId==null?"":reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public UserData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, so the Parcel constructor has to read it with readInt before any
        // readString.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.courseId);
        dest.writeString(this.userName);
        dest.writeString(this.userDept);
        dest.writeString(this.startTime);
        dest.writeString(this.testResults);
        dest.writeString(this.userTel);
        dest.writeString(this.deptId);
        dest.writeString(this.progress);
        dest.writeString(this.draftStatus);
        dest.writeString(this.smsStatus);
        dest.writeString(this.isRemind);
        // reportId precedes courseTitle here, as in the field declarations, even though the
        // accessors list them the other way round. The reader follows this order.
        dest.writeString(this.reportId);
        dest.writeString(this.courseTitle);
    }

    /**
     * Reads the id and the fourteen strings in the same order writeToParcel wrote them. Swapping
     * the last two reads would put the course title into reportId.
     */
    protected UserData(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.courseId = in.readString();
        this.userName = in.readString();
        this.userDept = in.readString();
        this.startTime = in.readString();
        this.testResults = in.readString();
        this.userTel = in.readString();
        this.deptId = in.readString();
        this.progress = in.readString();
        this.draftStatus = in.readString();
        this.smsStatus = in.readString();
        this.isRemind = in.readString();
        this.reportId = in.readString();
        this.courseTitle = in.readString();
    }

    /**
     * Android looks this field up by name. createFromParcel delegates to the protected
     * constructor, and newArray only allocates null slots.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
