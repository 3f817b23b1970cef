/*
 * Pairs a result, returned as an empty string when null, with a Data wrapper whose hashMap field
 * holds a list of TypeData; this reply carries no message field.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of couseType/queryCourseType. */
public class CourseTypeResponse {
    private String result;
    private Data data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TypeData> hashMap;

        public List<TypeData> getHashMap() {
            return hashMap;
        }
    }
}
