/*
 * Pairs a result and message, each returned as an empty string when null, with the
 * ChapterDetailData that holds the chapter and its attachments.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of coursechapter/selectChapterDetail. */
public class ChapterDetailResponse {
    private String result;
    private String msg;
    private ChapterDetailData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public ChapterDetailData getData() {
        return data;
    }
}
