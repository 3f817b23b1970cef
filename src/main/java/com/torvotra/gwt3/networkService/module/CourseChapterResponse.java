/*
 * Both text getters turn null into an empty string so callers can compare or show them without a
 * null check; getData can still return null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of coursechapter/selectlistPage and finishStudy (text under "message"). */
public class CourseChapterResponse {
    private String result;
    private String message;
    private CourseChapterData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public CourseChapterData getData() {
        return data;
    }
}
