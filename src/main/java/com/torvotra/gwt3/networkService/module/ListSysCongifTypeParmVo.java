/*
 * Holds an id, a name and a full attachment path string for one menu entry, all read-only.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * One entry of the mine page menu.
 */
public class ListSysCongifTypeParmVo {
    private String id;
    private String name;
    private String fullAttaPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFullAttaPath() {
        return fullAttaPath;
    }
}
