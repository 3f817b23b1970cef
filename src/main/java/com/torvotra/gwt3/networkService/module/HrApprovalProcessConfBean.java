package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** The approvers and copy receivers set up for an application type. */
public class HrApprovalProcessConfBean {
    private List<HrApprovalProcessUsers> hrApprovalProcessUsers;
    private List<HrApprovalProcessUsers> hrApprovalProcessCcusers;

    public List<HrApprovalProcessUsers> getHrApprovalProcessUsers() {
        return hrApprovalProcessUsers;
    }

    public List<HrApprovalProcessUsers> getHrApprovalProcessCcusers() {
        return hrApprovalProcessCcusers;
    }
}
