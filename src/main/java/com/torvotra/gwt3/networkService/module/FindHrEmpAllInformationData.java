/*
 * Wraps one HrEmpData, which getHrEmpSelectVo returns as stored, null included.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of hremp/findHrEmpAllInformation. */
public class FindHrEmpAllInformationData {
    private HrEmpData hrEmpSelectVo;

    public HrEmpData getHrEmpSelectVo() {
        return hrEmpSelectVo;
    }
}
