package com.torvotra.gwt3.networkService.module;

/**
 * Whether the user may publish.
 */
public class PublicPermissionData {
    private boolean permission;

    public boolean isPermission() {
        return permission;
    }
}
