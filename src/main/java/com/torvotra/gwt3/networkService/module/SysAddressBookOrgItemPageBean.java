/*
 * Holds one page of FrequentDepartment rows; datas is null when the reply leaves it out.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of frequent departments.
 */
public class SysAddressBookOrgItemPageBean {
    private List<FrequentDepartment> datas;

    public List<FrequentDepartment> getDatas() {
        return datas;
    }
}
