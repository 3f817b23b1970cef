/*
 * Groups the data used when picking a department: two SysDomainPageBean holders, one
 * SysGetDepartmentUnderGroupBean holder and a list of SelectDepartmentUnderGroup entries, each set
 * and read through plain accessors with no checks beyond the list getter's null handling.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentData {
    private SysDomainPageBean sysDomainPageBean;

    private SysDomainPageBean sysGroupPageBean;

    private SysGetDepartmentUnderGroupBean sysOrgPageBean;

    private List<SelectDepartmentUnderGroup> orgList;

    public SysDomainPageBean getSysDomainPageBean() {
        return sysDomainPageBean;
    }

    public void setSysDomainPageBean(SysDomainPageBean sysDomainPageBean) {
        this.sysDomainPageBean = sysDomainPageBean;
    }

    public SysDomainPageBean getSysGroupPageBean() {
        return sysGroupPageBean;
    }

    public void setSysGroupPageBean(SysDomainPageBean sysGroupPageBean) {
        this.sysGroupPageBean = sysGroupPageBean;
    }

    public SysGetDepartmentUnderGroupBean getSysOrgPageBean() {
        return sysOrgPageBean;
    }

    public void setSysOrgPageBean(SysGetDepartmentUnderGroupBean sysOrgPageBean) {
        this.sysOrgPageBean = sysOrgPageBean;
    }

    /**
     * When no list was set, each call returns a fresh empty ArrayList that is not stored, so items
     * added to it are lost; call setOrgList to keep a list.
     */
    public List<SelectDepartmentUnderGroup> getOrgList() {
        if (orgList == null){
            return new ArrayList<>();
        }
        return orgList;
    }

    public void setOrgList(List<SelectDepartmentUnderGroup> orgList) {
        this.orgList = orgList;
    }
}
