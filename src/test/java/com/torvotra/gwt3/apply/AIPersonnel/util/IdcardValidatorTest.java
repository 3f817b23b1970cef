/*
 * Checks IdcardValidator on fixed ID numbers. isValidatedAllIdcard accepts the 15- and 18-digit
 * forms and refuses a bad region, date, length or character. getBirAgeSex returns a map with
 * birthday, sexCode and age, all read from the digits.
 */
package com.torvotra.gwt3.apply.AIPersonnel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** The ID number check and the birth date, sex and age that the add-person screen fills in from it. */
public class IdcardValidatorTest {

    @Test
    public void eighteenDigitNumbersPassOnlyWithTheirCheckDigit() {
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002X"));
        // The check character X is accepted in lower case too.
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002x"));
        assertTrue(IdcardValidator.isValidatedAllIdcard("330106198506123013"));
        // The first 17 digits are the same as in the number above. Only the last digit differs, so
        // the check digit alone fails.
        assertFalse(IdcardValidator.isValidatedAllIdcard("330106198506123014"));
        // This is the first number with 0 in place of its check character X.
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194912310020"));
    }

    @Test
    public void fifteenDigitNumbersAreReadAsBornInThe1900s() {
        // In a 15-digit number the date 670401 is read as 1967-04-01. The last digit, 1, is odd,
        // which gives M.
        assertTrue(IdcardValidator.isValidatedAllIdcard("130503670401001"));
        Map<String, String> m = IdcardValidator.getBirAgeSex("130503670401001");
        assertEquals("1967-04-01", m.get("birthday"));
        assertEquals("M", m.get("sexCode"));
    }

    @Test
    public void wrongRegionDateOrLengthIsRefused() {
        // each of these has the right check digit for its first 17 digits
        assertFalse(IdcardValidator.isValidatedAllIdcard("990105194912310023"));
        // There is no February 30.
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194902300020"));
        // Month 13 in the 15-digit form.
        assertFalse(IdcardValidator.isValidatedAllIdcard("130503671301001"));
        // 17 digits here and 19 digits on the next line.
        assertFalse(IdcardValidator.isValidatedAllIdcard("33010619850612301"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("3301061985061230133"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("13050367040100A"));
    }

    @Test
    public void birthdaySexAndAgeComeFromTheNumber() {
        Map<String, String> m = IdcardValidator.getBirAgeSex("11010519491231002X");
        assertEquals("1949-12-31", m.get("birthday"));
        // The 17th digit, 2, is even, hence F.
        assertEquals("F", m.get("sexCode"));
        // The age is compared with java.time's whole years, so the test holds on any day it runs.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears()), m.get("age"));

        // born 30 years ago tomorrow: still 29 today
        LocalDate birth = LocalDate.now().plusDays(1).minusYears(30);
        // The number is built from today's date. Its 17th digit is 1, which gives M.
        m = IdcardValidator.getBirAgeSex("330106" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "0013");
        assertEquals(birth.toString(), m.get("birthday"));
        assertEquals("M", m.get("sexCode"));
        assertEquals(String.valueOf(Period.between(birth, LocalDate.now()).getYears()), m.get("age"));
    }
}
