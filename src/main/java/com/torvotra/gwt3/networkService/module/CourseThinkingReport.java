/*
 * Holds the course id, report id and report text, all read only through getters; courseId is an
 * int and reads 0 when never set.
 */
package com.torvotra.gwt3.networkService.module;

/** A think report written for a course. */
public class CourseThinkingReport {
    private int courseId;
    private String reportId;
    private String thinkingReport;

    public int getCourseId() {
        return courseId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getThinkingReport() {
        return thinkingReport;
    }
}
