/*
 * Pairs a result and message, each returned as an empty string when null, with the
 * CourseDetailData that holds the course and its attachments.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of course/infoList and updateCourseStudyTime. */
public class CourseDetailResponse {
    private String result;
    private String msg;
    private CourseDetailData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public CourseDetailData getData() {
        return data;
    }
}
