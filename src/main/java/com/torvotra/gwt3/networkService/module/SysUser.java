/*
 * Maps the user part of the login reply: the real name, the mobile phone and the organisation
 * record. All three are read-only and are null when their keys are absent.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * The logged-in user inside LoginInfo.
 */
public class SysUser {
    private String realName;
    private String mobilePhone;
    private SysOrgUserX sysOrgUserX;

    public String getRealName() {
        return realName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public SysOrgUserX getSysOrgUserX() {
        return sysOrgUserX;
    }
}
