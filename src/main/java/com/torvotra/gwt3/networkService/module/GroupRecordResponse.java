/*
 * Wraps the reply listing a unit's employees. The list sits one level down in HrEmpList, may be
 * null, and is returned as the same list object.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of hremp/queryAllEmployeesOfUnit. */
public class GroupRecordResponse {
    private String result;
    private String msg;
    private HrEmpList data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public HrEmpList getData() {
        return data;
    }

    public static class HrEmpList {
        private List<HrEmpData> hrEmp;

        public List<HrEmpData> getHrEmp() {
            return hrEmp;
        }
    }
}
