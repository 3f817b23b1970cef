/*
 * Holds one course row for management, exposed only through getters.
 */
package com.torvotra.gwt3.networkService.module;

/** One course in the course-management list; times are epoch milliseconds. */
public class CourseManagementList {
    private int courseId;
    private String courseTitle;
    private String img;
    private String createDept;
    /**
     * Boxed Longs that may be null, unlike the primitive sysTime; unboxing a null one throws
     * NullPointerException, so check before comparing it with sysTime.
     */
    private Long startTime;
    private Long endTime;
    private long sysTime;
    /**
     * Kept as strings, so status checks are string comparisons that see null when the value is
     * absent.
     */
    private String courseStatus;
    private String isReport;

    public int getCourseId() {
        return courseId;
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

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public long getSysTime() {
        return sysTime;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public String getIsReport() {
        return isReport;
    }
}
