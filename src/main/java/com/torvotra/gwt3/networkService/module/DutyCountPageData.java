/*
 * Holds seven duty counts of a period, all read only through getters.
 */
package com.torvotra.gwt3.networkService.module;

/** Duty statistics of a period (numbers as text). */
public class DutyCountPageData {
    /**
     * Every count is a string, so adding or comparing them needs Integer.parseInt or similar,
     * which throws on null or non-numeric text; an absent count comes back null, not 0.
     */
    private String typeSetting;
    private String hasDutyDay;
    private String hasDuty;
    private String adjusted;
    private String dutyNo;
    private String waiting;
    private String dutyOn;

    public String getTypeSetting() {
        return typeSetting;
    }

    public String getHasDutyDay() {
        return hasDutyDay;
    }

    public String getHasDuty() {
        return hasDuty;
    }

    public String getAdjusted() {
        return adjusted;
    }

    public String getDutyNo() {
        return dutyNo;
    }

    public String getWaiting() {
        return waiting;
    }

    public String getDutyOn() {
        return dutyOn;
    }
}
