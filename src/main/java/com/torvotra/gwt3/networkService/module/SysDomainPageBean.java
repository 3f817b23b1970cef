package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of domains or groups.
 */
public class SysDomainPageBean {
    private List<SelectDepartmentDatas> datas;

    public List<SelectDepartmentDatas> getDatas() {
        return datas;
    }
}
