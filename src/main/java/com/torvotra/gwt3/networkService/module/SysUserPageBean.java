/*
 * Holds one page of persons under the key datas. getDatas returns null when the reply omits that
 * key.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of persons.
 */
public class SysUserPageBean {
    private List<SelectPersonDatas> datas;

    public List<SelectPersonDatas> getDatas() {
        return datas;
    }
}
