/*
 * Wraps one SysAddressBookPersonItemPageBean, shared by both person lookups; the getter returns it
 * as stored, possibly null.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of sysAddressBookUser/getBySelect and getPersoByGroupId. */
public class GetFrequentPersonData {
    private SysAddressBookPersonItemPageBean sysAddressBookPersonItemPageBean;

    public SysAddressBookPersonItemPageBean getSysAddressBookPersonItemPageBean() {
        return sysAddressBookPersonItemPageBean;
    }
}
