/*
 * Holds a chapter's ids, title and progress. Progress is the one field with a setter, so it can
 * change in place while the other three stay as first written.
 */
package com.torvotra.gwt3.networkService.module;

/** One chapter in a course's chapter list. */
public class CourseChapter {
    private int chapterId;
    private int courseId;
    private String chapterTitle;
    private int chapterProgress;

    public int getChapterId() {
        return chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getChapterProgress() {
        return chapterProgress;
    }

    public void setChapterProgress(int chapterProgress) {
        this.chapterProgress = chapterProgress;
    }
}
