/*
 * Bundles a CourseThinkingReport, a draft string and a list of Attachment entries; all three start
 * unset and are filled by setters.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class ThinkDataResponse {
   private CourseThinkingReport courseThinkingReport;
   private String draft;
   private List<Attachment> fileList;

    public CourseThinkingReport getCourseThinkingReport() {
        // Unlike the other getters, this returns null when no report was set, so callers must
        // check it.
        return courseThinkingReport;
    }

    public void setCourseThinkingReport(CourseThinkingReport courseThinkingReport) {
        this.courseThinkingReport = courseThinkingReport;
    }

    public String getDraft() {
        return draft==null? "" : draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public List<Attachment> getFileList() {
        // A null list gives a new empty list per call, so changes made to it are not kept.
        if(fileList == null){
            return new ArrayList<>();
        }else {
            return fileList;
        }

    }

    public void setFileList(List<Attachment> fileList) {
        this.fileList = fileList;
    }
}
