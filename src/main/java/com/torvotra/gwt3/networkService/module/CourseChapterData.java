/*
 * Wraps a page object whose only content is the list of CourseChapter records. Callers reach the
 * chapters through getPage().getRecords(), and either step can return null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of coursechapter/selectlistPage and finishStudy. */
public class CourseChapterData {
    private InnerCourseChapterData page;

    public InnerCourseChapterData getPage() {
        return page;
    }

    public static class InnerCourseChapterData {
        private List<CourseChapter> records;

        public List<CourseChapter> getRecords() {
            return records;
        }
    }
}
