package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of sysResource/getAppList: the app groups. */
public class GetAppListData {
    private List<GetApplistHashMap> hashMap;

    public List<GetApplistHashMap> getHashMap() {
        return hashMap;
    }
}
