package com.calrodex.library.permissions.bean;

import java.util.List;

/**
 * The permissions of one request that were refused for good.
 */
public class WZPDeniedBean {
    private List<String> denyList;

    public WZPDeniedBean(List<String> denyList) {
        this.denyList = denyList;
    }

    public List<String> getDenyList() {
        return denyList;
    }
}
