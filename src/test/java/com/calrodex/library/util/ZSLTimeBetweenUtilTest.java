package com.calrodex.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Day counts of the secondment and contract screens. */
public class ZSLTimeBetweenUtilTest {

    @Test
    public void countsCalendarDaysAcrossAMonthEndWhateverTheTimeOfDay() {
        assertEquals(2, ZSLTimeBetweenUtil.daysBetween(ZSLDateUtil.parseString2Date("2019-01-31 23:30:00"),
                ZSLDateUtil.parseString2Date("2019-02-02 00:10:00")));
        // SHWaiDiaoActivity sends both ends counted: 27 February to 2 March is 4 days.
        assertEquals(3, ZSLTimeBetweenUtil.daysBetween(ZSLDateUtil.parse2Date("2019年02月27日"),
                ZSLDateUtil.parse2Date("2019年03月02日")));
        assertEquals(-2, ZSLTimeBetweenUtil.daysBetween(ZSLDateUtil.parse2Date2("2019-03-02"),
                ZSLDateUtil.parse2Date2("2019-02-28")));
    }
}
