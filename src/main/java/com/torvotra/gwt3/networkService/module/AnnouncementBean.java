/*
 * Holds one page's rows together with the number of the page's last element and the total count,
 * which comes as a string.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of announcements. */
public class AnnouncementBean {
    private List<AnnouncementDatas> datas;
    private int thisPageLastElementNumber;
    private String totalCount;

    public List<AnnouncementDatas> getDatas() {
        return datas;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
