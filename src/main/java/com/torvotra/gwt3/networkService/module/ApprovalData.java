package com.torvotra.gwt3.networkService.module;

/** Data of a saved application: the ids of the approval it started. */
public class ApprovalData {
    private ApprovalData2 hashMap;

    public ApprovalData2 getHashMap() {
        return hashMap;
    }
}
