/*
 * Holds one page of FrequentPerson rows; datas is null when the reply leaves it out.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of frequent persons.
 */
public class SysAddressBookPersonItemPageBean {
    private List<FrequentPerson> datas;

    public List<FrequentPerson> getDatas() {
        return datas;
    }
}
