/*
 * Checks resident ID numbers and reads birth date, age and sex from them. isValidatedAllIdcard
 * normalises the input, checks the digit pattern, then hands the region prefix and an eight-digit
 * birth date to __isValidBase. For 18 digits it also recomputes the weighted check character.
 * getBirAgeSex does no checking of its own.
 */
package com.torvotra.gwt3.apply.AIPersonnel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 身份证号码校验: the 15-digit (old) and 18-digit resident ID numbers, with the region code, the
 * birth date and, for 18 digits, the check digit of GB 11643.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    /** 省级行政区划代码 */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,"
            + "44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,";

    /**
     * 校验15位或18位身份证号码
     */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim().toUpperCase();
        if (idcard.length() == 15) {
            // A 15-digit number holds a two-digit year, so 19 is put in front: the six digits
            // yyMMdd at indexes 6 to 11 become yyyyMMdd.
            return idcard.matches("\\d{15}") && __isValidBase(idcard, "19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            // Only the last character may be X; the toUpperCase above lets a lowercase x pass as
            // well.
            if (!idcard.matches("\\d{17}[\\dX]") || !__isValidBase(idcard, idcard.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the first 17 digits modulo 11 picks the expected character; a
            // remainder of 2, for example, expects X.
            return CHECK_CODES.charAt(sum % 11) == idcard.charAt(17);
        }
        return false;
    }

    /**
     * 从身份证号码读出出生日期(birthday, yyyy-MM-dd)、年龄(age)和性别(sexCode: M 男, F 女).
     * The number is expected to be valid (see isValidatedAllIdcard).
     */
    public static Map<String, String> getBirAgeSex(String idcard) {
        idcard = idcard.trim();
        String birth;
        int sexDigit;
        if (idcard.length() == 15) {
            birth = "19" + idcard.substring(6, 12);
            sexDigit = idcard.charAt(14) - '0';
        } else {
            birth = idcard.substring(6, 14);
            sexDigit = idcard.charAt(16) - '0';
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(birth.substring(0, 4));
        int monthDay = Integer.parseInt(birth.substring(4));
        int age = now.get(Calendar.YEAR) - year;
        // Month and day are packed as MMdd, so one comparison tells whether this year's birthday
        // is still ahead. For example, month 3 day 5 gives 305 and a 12-31 birthday gives 1231;
        // since 305 < 1231, the age drops by one.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6));
        map.put("age", String.valueOf(age));
        // The sequence digit at index 14 or 16 decides the sex: odd gives M, even gives F.
        map.put("sexCode", sexDigit % 2 == 1 ? "M" : "F");
        return map;
    }

    private static boolean __isValidBase(String idcard, String birth) {
        if (!PROVINCES.contains("," + idcard.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates, such as month 13 or February 30, instead
        // of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            return !date.after(new Date()) && Integer.parseInt(birth.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
