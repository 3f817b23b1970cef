/*
 * Holds one page of a paged list: the page number, the total page count and the rows on that page.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * One page of duty handovers.
 */
public class JiaoBanItemData {
    private int pageNum;
    private int pages;
    private List<JiaoBanListData> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public List<JiaoBanListData> getList() {
        return list;
    }
}
