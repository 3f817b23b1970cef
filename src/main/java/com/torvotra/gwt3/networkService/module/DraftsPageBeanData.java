/*
 * Holds one draft's id, type, title, summary, address and times as strings, plus one mutable flag
 * for the list screen.
 */
package com.torvotra.gwt3.networkService.module;

/** One notice draft; select is the list screen's check mark. */
public class DraftsPageBeanData {
    private String noticeId;
    private String noticeType;
    private String noticeTypeName;
    private String noticeTitle;
    private String noticeProfile;
    private String noticeAdress;
    /**
     * Times are kept as strings, so ordering or range checks need parsing first; nothing here
     * validates their format.
     */
    private String startTime;
    private String endTime;
    private String updateTime;
    /**
     * The only field with a setter; it starts false, so every draft is unselected until
     * setSelect(true) is called.
     */
    private boolean select;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getNoticeTypeName() {
        return noticeTypeName;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeProfile() {
        return noticeProfile;
    }

    public String getNoticeAdress() {
        return noticeAdress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
