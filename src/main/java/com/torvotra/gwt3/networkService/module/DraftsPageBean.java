/*
 * Holds one page of drafts with its list, the number of the page's last element and the total
 * count.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/** One page of notice drafts. */
public class DraftsPageBean {
    private List<DraftsPageBeanData> datas;
    private int thisPageLastElementNumber;
    /**
     * A string rather than an int, so comparing it with thisPageLastElementNumber needs a parse
     * that can fail on null or non-numeric text.
     */
    private String totalCount;

    public List<DraftsPageBeanData> getDatas() {
        return datas;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
