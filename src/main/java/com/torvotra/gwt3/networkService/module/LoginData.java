package com.torvotra.gwt3.networkService.module;

/**
 * The login reply. code is authorized, unauthorized, firstlogin, userdelete, userdisable,
 * usererror or locked; resCounts and locktime come with the last two. token and randomKey sign
 * later requests. ZSLConnectSP keeps the whole object as JSON and reads it back.
 */
public class LoginData {
    private String code;
    private String resCounts;
    private String locktime;
    private String token;
    private String randomKey;
    private String topOrgId;
    private String topOrgName;
    private LoginInfo loginInfo;

    public String getCode() {
        return code;
    }

    public String getResCounts() {
        return resCounts;
    }

    public String getLocktime() {
        return locktime;
    }

    public String getToken() {
        return token;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public String getTopOrgId() {
        return topOrgId;
    }

    public void setTopOrgId(String topOrgId) {
        this.topOrgId = topOrgId;
    }

    public String getTopOrgName() {
        return topOrgName;
    }

    public void setTopOrgName(String topOrgName) {
        this.topOrgName = topOrgName;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
