package com.calrodex.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/** The date styles that the leave, go-out, duty and personnel screens convert between. */
public class ZSLDateUtilTest {

    private static String ymdhm(Calendar c) {
        return String.format("%d-%d-%d %d:%d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /**
     * SHTimeLayout shows a picked leave time as "yyyy/MM/dd HH:mm", "yyyy/MM/dd 上午" (go-out,
     * overtime, half-day leave) or "yyyy/MM/dd" (trip, whole-day leave), and reopening a picker
     * parses the label back to scroll the calendar to its day.
     */
    @Test
    public void everyKindOfLeaveTimeLabelParsesBackToItsDay() {
        assertEquals("2019-3-5 14:30", ymdhm(ZSLDateUtil.parseString3Calendar("2019/03/05 14:30")));
        assertEquals("2019-3-5 0:0", ymdhm(ZSLDateUtil.parseString3Calendar("2019/03/05 下午")));
        assertEquals("2019-12-31 0:0", ymdhm(ZSLDateUtil.parseString3Calendar("2019/12/31")));
    }

    @Test
    public void convertsBetweenThePickedShownAndStoredStyles() {
        assertEquals("2019-03-05", ZSLDateUtil.style2Style1("2019年03月05日"));
        assertEquals("2019年03月05日", ZSLDateUtil.style2Style2("2019-03-05"));
        assertEquals("", ZSLDateUtil.style2Style1("请选择"));
        assertEquals("", ZSLDateUtil.style2Style2(""));
        // A picked style-2 date is stored through its millis in style 1.
        assertEquals("2019-03-05", ZSLDateUtil.format2Str1(ZSLDateUtil.parseString2Mill2("2019年03月05日")));
        assertEquals(0, ZSLDateUtil.parseString2Mill1("请选择"));
        // The server clock as the sign-in and go-out screens send it, read back by the plan screens.
        long mill = ZSLDateUtil.parseString2Date("2019-03-05 08:07:09").getTime();
        assertEquals("2019-03-05 08:07:09", ZSLDateUtil.format3Str2(mill));
        assertEquals("2019-3-5 8:7", ymdhm(ZSLDateUtil.parseString2Calendar("2019-03-05 08:07:09")));
    }
}
