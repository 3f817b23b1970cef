package com.torvotra.gwt3.networkService.module;

/**
 * The data part of SelectPersonResponse.
 */
public class SelectPersonData {
    private SysUserPageBean sysUserPageBean;

    public SysUserPageBean getSysUserPageBean() {
        return sysUserPageBean;
    }
}
