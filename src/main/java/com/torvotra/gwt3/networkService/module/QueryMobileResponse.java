package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * Reply of queryMobileOrgList: the rows under RegisterOrgList, the key that OrgSignPeopleResponse
 * and AccessResponse read from the same call.
 */
public class QueryMobileResponse {
    private String result;
    private QueryResponse data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public QueryResponse getData() {
        return data;
    }

    public static class QueryResponse {
        private List<NoticePageBeanData> RegisterOrgList;

        public List<NoticePageBeanData> getRegisterOrgList() {
            return RegisterOrgList;
        }
    }
}
