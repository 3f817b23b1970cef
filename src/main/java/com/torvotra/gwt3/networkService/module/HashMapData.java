package com.torvotra.gwt3.networkService.module;

/** Result of a sign-in or sign-out. */
public class HashMapData {
    private int attenceType;
    private int signTimes;

    public int getAttenceType() {
        return attenceType;
    }

    public int getSignTimes() {
        return signTimes;
    }
}
