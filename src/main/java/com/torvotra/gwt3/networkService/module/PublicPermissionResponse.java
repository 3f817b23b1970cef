/*
 * Wraps the permission check reply. result and msg read as empty text when absent, so callers can
 * compare them without null checks, but data can still be null.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the publish permission check.
 */
public class PublicPermissionResponse {
    private String result;
    private String msg;
    private PublicPermissionData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public PublicPermissionData getData() {
        return data;
    }
}
