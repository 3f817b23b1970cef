package com.torvotra.gwt3.networkService.module;

/**
 * One report reason on the report dialog: count is the text shown; state starts at "1", and "0"
 * marks the reasons picked, whose texts are sent.
 */
public class ReportBean {
    private String count;
    private String state;

    public String getCount() {
        return count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ReportBean(String count, String state) {
        this.count = count;
        this.state = state;
    }
}
