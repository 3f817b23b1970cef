/*
 * Holds one course's id, text fields and three times, all read only through getters.
 */
package com.torvotra.gwt3.networkService.module;

/** One course's details; times are epoch milliseconds. */
public class CourseInfo {
    private int courseId;
    private String courseTitle;
    private String courseDesc;
    private String courseContent;
    private String createDept;
    /**
     * Primitive longs, so a time that was never set reads 0, which is the epoch start rather than
     * a missing value; a caller that formats it without checking would show that start date.
     */
    private long createTime;
    private long startTime;
    private long endTime;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getCourseContent() {
        return courseContent;
    }

    public String getCreateDept() {
        return createDept;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
