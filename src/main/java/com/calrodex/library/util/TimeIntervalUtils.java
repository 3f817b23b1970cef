package com.calrodex.library.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Length of a period in years, months and days.
 */
public class TimeIntervalUtils {

    /**
     * The period from start to end as {years, months, days}, counted on the calendar: 2018-01-10
     * to 2019-03-15 gives {1, 2, 5}. When end's day of month is smaller than start's, a month is
     * borrowed with the length of the month before end's month: 2019-01-20 to 2019-03-05 gives
     * {0, 1, 13}; a start day beyond that month's end counts from the month's last day:
     * 2019-01-31 to 2019-03-01 gives {0, 1, 1}. An end before the start gives {0, 0, 0}.
     *
     * @param unit callers pass ""; the parts are always years, months and days
     */
    public static int[] getTimeIntervalArray(Date end, Date start, String unit) {
        if (end.before(start)) {
            return new int[]{0, 0, 0};
        }
        Calendar s = Calendar.getInstance();
        s.setTime(start);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        int years = e.get(Calendar.YEAR) - s.get(Calendar.YEAR);
        int months = e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
        int days = e.get(Calendar.DAY_OF_MONTH) - s.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar prev = (Calendar) e.clone();
            prev.add(Calendar.MONTH, -1);
            days += Math.max(prev.getActualMaximum(Calendar.DAY_OF_MONTH), s.get(Calendar.DAY_OF_MONTH));
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }
}
