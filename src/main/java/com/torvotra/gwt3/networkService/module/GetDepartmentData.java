/*
 * Holds the list of GetDepartmentHashMap entries, one per unit, returned as stored.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of getCurrentSysAllOrg. */
public class GetDepartmentData {
    private List<GetDepartmentHashMap> hashMap;

    public List<GetDepartmentHashMap> getHashMap() {
        return hashMap;
    }
}
