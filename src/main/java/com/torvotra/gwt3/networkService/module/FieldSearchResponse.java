/*
 * Has the same shape as FieldResponse: a result, a msg and an orgList of
 * SelectDepartmentUnderGroup. It is a distinct type, so the two cannot stand in for each other.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Reply of sysDomain/getAllOrgByDomainId. */
public class FieldSearchResponse {
    private String result;
    private String msg;
    private DataResponse data;

    /**
     * A null result comes back as "".
     */
    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataResponse getData() {
        return data;
    }

    public static class DataResponse {
        private List<SelectDepartmentUnderGroup> orgList;

        public List<SelectDepartmentUnderGroup> getOrgList() {
            return orgList;
        }
    }
}
