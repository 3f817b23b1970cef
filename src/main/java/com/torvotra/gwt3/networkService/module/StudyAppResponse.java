/*
 * Wraps the study progress reply. Only result gets an empty-text fallback, since there is no msg,
 * and data.hashMap carries the progress as a StydeRespone.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the study progress of a course.
 */
public class StudyAppResponse {
    private String result;
    private DataResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public DataResponse getData() {
        return data;
    }

    public static class DataResponse {
        private StydeRespone hashMap;

        public StydeRespone getHashMap() {
            return hashMap;
        }
    }
}
