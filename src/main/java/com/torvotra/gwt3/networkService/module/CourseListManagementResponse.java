/*
 * Pairs a result and message, each returned as an empty string when null, with a Data wrapper
 * whose hashMap holds a ManageData, so the content sits at getData().getHashMap().
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of course/queryCourseInfo. */
public class CourseListManagementResponse {
    private String result;
    private String msg;
    private Data data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private ManageData hashMap;

        public ManageData getHashMap() {
            return hashMap;
        }
    }
}
