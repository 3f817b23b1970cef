package com.calrodex.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions. Style 1 is the stored/server date "yyyy-MM-dd"; style 2 is the picked
 * and displayed date "yyyy年MM月dd日". Parsers read the leading part that matches the pattern
 * (trailing text such as a time is ignored) and return null (or 0 for milliseconds) for text
 * that does not match.
 */
public class ZSLDateUtil {

    static final String STYLE1 = "yyyy-MM-dd";
    static final String STYLE2 = "yyyy年MM月dd日";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SLASH_DATE_TIME = "yyyy/MM/dd HH:mm";

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    static Date parse(String pattern, String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static Calendar toCalendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** Millis to style 1, "yyyy-MM-dd". */
    public static String format2Str1(long mill) {
        return format(STYLE1, new Date(mill));
    }

    /** Millis to "yyyy-MM-dd HH:mm:ss". */
    public static String format3Str2(long mill) {
        return format(DATE_TIME, new Date(mill));
    }

    /** Style 2 ("yyyy年MM月dd日") to a date. */
    public static Date parse2Date(String text) {
        return parse(STYLE2, text);
    }

    /** Style 1 ("yyyy-MM-dd") to a date. */
    public static Date parse2Date2(String text) {
        return parse(STYLE1, text);
    }

    /** "yyyy-MM-dd HH:mm:ss" to a calendar. */
    public static Calendar parseString2Calendar(String text) {
        return toCalendar(parse(DATE_TIME, text));
    }

    /** "yyyy-MM-dd HH:mm:ss" to a date. */
    public static Date parseString2Date(String text) {
        return parse(DATE_TIME, text);
    }

    /** "yyyy/MM/dd HH:mm" to a calendar; a label with only the day ("yyyy/MM/dd 上午") gives its midnight. */
    public static Calendar parseString3Calendar(String text) {
        Date d = parse(SLASH_DATE_TIME, text);
        return toCalendar(d != null ? d : parse("yyyy/MM/dd", text));
    }

    /** Style 1 ("yyyy-MM-dd") to millis. */
    public static long parseString2Mill1(String text) {
        Date d = parse(STYLE1, text);
        return d == null ? 0 : d.getTime();
    }

    /** Style 2 ("yyyy年MM月dd日") to millis. */
    public static long parseString2Mill2(String text) {
        Date d = parse(STYLE2, text);
        return d == null ? 0 : d.getTime();
    }

    /** Style 2 to style 1, e.g. "2019年03月05日" to "2019-03-05"; "" when it does not parse. */
    public static String style2Style1(String text) {
        Date d = parse(STYLE2, text);
        return d == null ? "" : format(STYLE1, d);
    }

    /** Style 1 to style 2, e.g. "2019-03-05" to "2019年03月05日"; "" when it does not parse. */
    public static String style2Style2(String text) {
        Date d = parse(STYLE1, text);
        return d == null ? "" : format(STYLE2, d);
    }
}
