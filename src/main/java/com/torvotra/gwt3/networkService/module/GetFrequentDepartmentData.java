/*
 * Wraps one SysAddressBookOrgItemPageBean in a field that is also named data.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of sysAddressBookOrg/getOrgbyGroupId. */
public class GetFrequentDepartmentData {
    private SysAddressBookOrgItemPageBean data;

    public SysAddressBookOrgItemPageBean getData() {
        return data;
    }
}
