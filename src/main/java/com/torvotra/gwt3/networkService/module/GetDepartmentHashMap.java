package com.torvotra.gwt3.networkService.module;

/** One unit the user belongs to. */
public class GetDepartmentHashMap {
    private String orgId;
    private String orgAllName;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgAllName() {
        return orgAllName;
    }
}
