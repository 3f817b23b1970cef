/*
 * Maps one cloud-disk page: its items, the number of the page's last element and the total count.
 * The total count is kept as a string. A missing last-element number reads as zero.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of the cloud disk.
 */
public class UserCloudiskPageBean {
    private List<PersonalCloudDiskDatas> datas;
    private int thisPageLastElementNumber;
    private String totalCount;

    public List<PersonalCloudDiskDatas> getDatas() {
        return datas;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
