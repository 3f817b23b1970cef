/*
 * Holds one course row with its ids, title, image, department, dates, progress and status strings.
 * progress, studyTime and draftStatus have setters so they can change in place, while the rest
 * stay as first written.
 */
package com.torvotra.gwt3.networkService.module;

/** One course in the user's course and think-report lists; times are epoch milliseconds. */
public class CourseList {
    private int courseId;
    private String userId;
    private String courseTitle;
    private String img;
    private String createDept;
    /**
     * Boxed Longs that can be null, unlike sysTime and studyTime. Unboxing a null into a long
     * throws NullPointerException, so check before any arithmetic such as comparing either one
     * with sysTime.
     */
    private Long courseStartTime;
    private Long courseEndTime;
    private long sysTime;
    private int progress;
    private long studyTime;
    /**
     * courseStatus, isReport and draftStatus are strings, not booleans or enums, so checks on them
     * are string comparisons and they come back null when absent.
     */
    private String courseStatus;
    private String isReport;
    private String draftStatus;

    public int getCourseId() {
        return courseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getImg() {
        return img;
    }

    public String getCreateDept() {
        return createDept;
    }

    public Long getCourseStartTime() {
        return courseStartTime;
    }

    public Long getCourseEndTime() {
        return courseEndTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getIsReport() {
        return isReport;
    }

    public String getDraftStatus() {
        return draftStatus;
    }

    public void setDraftStatus(String draftStatus) {
        this.draftStatus = draftStatus;
    }
}
