/*
 * Wraps a single ChapterHashMap that groups one chapter's details with its video and file
 * attachment lists, so callers reach the chapter through getHashMap().getCourseChapter().
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of coursechapter/selectChapterDetail. */
public class ChapterDetailData {
    private ChapterHashMap hashMap;

    public ChapterHashMap getHashMap() {
        return hashMap;
    }

    /**
     * The two lists are returned as stored, with no empty default, so an absent list comes back
     * null.
     */
    public static class ChapterHashMap {
        private ChapterDetailData1 courseChapter;
        private List<FujianListBean> videoList;
        private List<FujianListBean> fileList;

        public ChapterDetailData1 getCourseChapter() {
            return courseChapter;
        }

        public List<FujianListBean> getVideoList() {
            return videoList;
        }

        public List<FujianListBean> getFileList() {
            return fileList;
        }
    }
}
