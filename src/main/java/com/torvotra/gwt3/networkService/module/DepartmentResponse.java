/*
 * Pairs a result and message, each returned as an empty string when null, with a
 * DepartmentBeanResponse whose sysOrgs list holds the units. Callers read getData().getSysOrgs()
 * and must allow either step to be null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of sysOrg/getManagerOrgByToken. */
public class DepartmentResponse {
    private String result;
    private String msg;
    private DepartmentBeanResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DepartmentBeanResponse getData() {
        return data;
    }

    public static class DepartmentBeanResponse {
        private List<DepartmentInfo> sysOrgs;

        public List<DepartmentInfo> getSysOrgs() {
            return sysOrgs;
        }
    }
}
