/*
 * Carries one page of notice rows with the page's last element number and the total count as text;
 * it has no setters or constructor, so deserialization gives it its values.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of notice rows.
 */
public class NoticePageBean {
    private List<NoticePageBeanData> datas;
    private int thisPageLastElementNumber;
    /**
     * Kept as text, so a caller must parse it before doing any arithmetic.
     */
    private String totalCount;

    public List<NoticePageBeanData> getDatas() {
        return datas;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
