package com.torvotra.gwt3.networkService.module;

/** One unit the user manages. */
public class DepartmentInfo {
    private String orgName;

    public String getOrgName() {
        return orgName;
    }
}
