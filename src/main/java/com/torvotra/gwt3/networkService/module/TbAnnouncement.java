/*
 * Maps an announcement as ten strings with getters only. Gson fills them from keys of the same
 * names, and nothing else changes them. Any missing key reads as null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * An announcement as the detail replies carry it.
 */
public class TbAnnouncement {
    private String id;
    private String title;
    private String content;
    private String createUser;
    private String createUserName;
    private String createOrg;
    private String createOrgName;
    private String headPortrait;
    /**
     * updateTime is kept as the reply's text, and nothing here parses it.
     */
    private String updateTime;
    /**
     * isDelete is a string rather than a boolean, so it holds whatever text the reply sends.
     */
    private String isDelete;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateOrg() {
        return createOrg;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getIsDelete() {
        return isDelete;
    }
}
