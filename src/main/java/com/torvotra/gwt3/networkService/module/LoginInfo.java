package com.torvotra.gwt3.networkService.module;

/**
 * Who logged in, inside LoginData.
 */
public class LoginInfo {
    private SysUser sysUser;

    public SysUser getSysUser() {
        return sysUser;
    }
}
