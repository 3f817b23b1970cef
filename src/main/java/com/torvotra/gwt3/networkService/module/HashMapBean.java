package com.torvotra.gwt3.networkService.module;

/** Ids of a recalled application's approval. */
public class HashMapBean {
    private String APPROVAL_ID;
    private String DETAIL_ID;

    public String getAPPROVAL_ID() {
        return APPROVAL_ID;
    }

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }
}
