package com.torvotra.gwt3.networkService.module;

/** One attachment id of an announcement. */
public class AnnoAttrs {
    private String annoId;

    public String getAnnoId() {
        return annoId;
    }
}
