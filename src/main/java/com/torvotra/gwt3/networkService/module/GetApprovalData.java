/*
 * Wraps one HrApprovalProcessConfBean; the getter returns it as stored, possibly null.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of hrapprovalprocessconf/list. */
public class GetApprovalData {
    private HrApprovalProcessConfBean hrApprovalProcessConfBean;

    public HrApprovalProcessConfBean getHrApprovalProcessConfBean() {
        return hrApprovalProcessConfBean;
    }
}
