package com.calrodex.library.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Whole days between two dates.
 */
public class ZSLTimeBetweenUtil {

    /**
     * Calendar days from start to end, times of day ignored: the 1st to the 3rd gives 2, the
     * same day 0, and an end before the start a negative count.
     */
    public static int daysBetween(Date start, Date end) {
        Calendar s = __midnight(start);
        Calendar e = __midnight(end);
        // Adding the offsets keeps a daylight-saving hour from shortening a day.
        long sMill = s.getTimeInMillis() + s.get(Calendar.ZONE_OFFSET) + s.get(Calendar.DST_OFFSET);
        long eMill = e.getTimeInMillis() + e.get(Calendar.ZONE_OFFSET) + e.get(Calendar.DST_OFFSET);
        return (int) ((eMill - sMill) / (24L * 60 * 60 * 1000));
    }

    private static Calendar __midnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
