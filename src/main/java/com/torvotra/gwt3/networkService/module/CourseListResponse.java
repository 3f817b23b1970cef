/*
 * Pairs a result and message, each returned as an empty string when null, with a Data wrapper
 * whose hashMap field holds a CourseData page, so the records sit at
 * getData().getHashMap().getRecords().
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of course/ReserchMysCourseByParm and coursethinkingreport/ReserchDraftByParm. */
public class CourseListResponse {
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
        private CourseData hashMap;

        public CourseData getHashMap() {
            return hashMap;
        }
    }
}
