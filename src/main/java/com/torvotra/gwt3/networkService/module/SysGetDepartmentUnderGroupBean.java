/*
 * Holds the departments of one page under the key datas. getDatas returns null when the reply
 * omits that key.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of departments.
 */
public class SysGetDepartmentUnderGroupBean {
    private List<SelectDepartmentUnderGroup> datas;

    public List<SelectDepartmentUnderGroup> getDatas() {
        return datas;
    }
}
