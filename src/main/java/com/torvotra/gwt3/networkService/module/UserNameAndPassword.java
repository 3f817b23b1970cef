package com.torvotra.gwt3.networkService.module;

/**
 * The saved login name and password (kept as JSON by ZSLConnectSP).
 */
public class UserNameAndPassword {
    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
