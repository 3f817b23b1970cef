package com.calrodex.library.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The years, months and days shown as a contract's or a secondment's length. */
public class TimeIntervalUtilsTest {

    private static int[] period(String start, String end) {
        return TimeIntervalUtils.getTimeIntervalArray(ZSLDateUtil.parse2Date2(end), ZSLDateUtil.parse2Date2(start), "");
    }

    @Test
    public void countsCalendarYearsMonthsAndDaysBorrowingAcrossMonthAndYearEnds() {
        assertArrayEquals(new int[]{1, 2, 5}, period("2018-01-10", "2019-03-15"));
        assertArrayEquals(new int[]{0, 1, 13}, period("2019-01-20", "2019-03-05"));
        // The month after the 31st of January ends on the 28th of February.
        assertArrayEquals(new int[]{0, 1, 1}, period("2019-01-31", "2019-03-01"));
        assertArrayEquals(new int[]{0, 2, 26}, period("2018-11-15", "2019-02-10"));
        assertArrayEquals(new int[]{0, 0, 0}, period("2019-03-05", "2019-03-04"));
    }
}
