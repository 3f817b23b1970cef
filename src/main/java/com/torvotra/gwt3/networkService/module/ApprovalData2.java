package com.torvotra.gwt3.networkService.module;

/** Ids of the approval and of its first step. */
public class ApprovalData2 {
    private String approvalId;
    private String detailId;

    public String getApprovalId() {
        return approvalId;
    }

    public String getDetailId() {
        return detailId;
    }
}
