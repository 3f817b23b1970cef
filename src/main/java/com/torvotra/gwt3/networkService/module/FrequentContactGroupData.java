/*
 * Holds the list of FrequentContactsGroupDataBean entries; the getter returns the stored list
 * itself, or null if none was set.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** Data of sysAddressBookGroup/getSysAddressBookGroup. */
public class FrequentContactGroupData {
    private List<FrequentContactsGroupDataBean> sysAddressBookGroupPageBean;

    public List<FrequentContactsGroupDataBean> getSysAddressBookGroupPageBean() {
        return sysAddressBookGroupPageBean;
    }
}
