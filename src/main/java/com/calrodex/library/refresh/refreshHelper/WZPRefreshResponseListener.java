package com.calrodex.library.refresh.refreshHelper;

import java.util.Date;

/**
 * Answers of one page request made by a {@link WZPIRefreshHelper}.
 *
 * @param <T> what a page delivers, usually the list shown so far
 */
public interface WZPRefreshResponseListener<T> {
    /**
     * @param t          the data to show
     * @param isLastPage no page follows this one
     * @param isFirst    first load that brought data
     * @param date       time of the first refresh that brought data; null for later pages
     */
    void sucess(T t, boolean isLastPage, boolean isFirst, Date date);

    /**
     * No data: type 4 for an empty first page, 2 when a later page is empty (no more data).
     */
    void sucessEmpty(int type);

    void failed(int code, String msg, int type);
}
