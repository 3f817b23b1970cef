/*
 * Wraps a single CourseHashMap that joins one course's CourseInfo with its video and file
 * attachment lists, so callers go through getHashMap() before reaching any of the three.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of course/infoList. */
public class CourseDetailData {
    private CourseHashMap hashMap;

    public CourseHashMap getHashMap() {
        return hashMap;
    }

    /**
     * The lists are returned as stored, with no empty default, so an absent list comes back null.
     */
    public static class CourseHashMap {
        private CourseInfo courseInfo;
        private List<FujianListBean> videoList;
        private List<FujianListBean> fileList;

        public CourseInfo getCourseInfo() {
            return courseInfo;
        }

        public List<FujianListBean> getVideoList() {
            return videoList;
        }

        public List<FujianListBean> getFileList() {
            return fileList;
        }
    }
}
