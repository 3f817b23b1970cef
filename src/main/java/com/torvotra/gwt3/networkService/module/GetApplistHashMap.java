/*
 * One group: its name and its list of ResList entries, returned as stored and possibly null.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One app group with its apps. */
public class GetApplistHashMap {
    private String appName;
    private List<ResList> resList;

    public String getAppName() {
        return appName;
    }

    public List<ResList> getResList() {
        return resList;
    }
}
