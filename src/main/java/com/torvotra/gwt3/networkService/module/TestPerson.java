package com.torvotra.gwt3.networkService.module;

/**
 * A person row of the contacts list.
 */
public class TestPerson {
    private String personName;
    private int type;

    public String getPersonName() {
        return personName;
    }

    public int getType() {
        return type;
    }
}
