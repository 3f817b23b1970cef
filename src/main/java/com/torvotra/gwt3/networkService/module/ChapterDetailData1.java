/*
 * Holds one chapter's course id and title, its own title and content, and a progress number, all
 * read only through getters.
 */
package com.torvotra.gwt3.networkService.module;

/** One course chapter with its content. */
public class ChapterDetailData1 {
    /**
     * Primitive ints, so courseId and chapterProgress read 0 rather than null when never set.
     */
    private int courseId;
    private String courseTitle;
    private String chapterTitle;
    private String chapterContent;
    private int chapterProgress;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getChapterContent() {
        return chapterContent;
    }

    public int getChapterProgress() {
        return chapterProgress;
    }
}
