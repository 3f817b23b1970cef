/*
 * Holds six read-only counters from the reply. Each is an int, so a missing key reads as zero, and
 * callers cannot tell that apart from a real count of zero.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Counts shown on the tabs of a sent notice.
 */
public class TabCounts {
    private int signUsers;
    private int unSignUsers;
    private int registUsers;
    private int attachment;
    private int refuseUsers;
    private int smsNoticeFailedUsers;

    public int getSignUsers() {
        return signUsers;
    }

    public int getUnSignUsers() {
        return unSignUsers;
    }

    public int getRegistUsers() {
        return registUsers;
    }

    public int getAttachment() {
        return attachment;
    }

    public int getRefuseUsers() {
        return refuseUsers;
    }

    public int getSmsNoticeFailedUsers() {
        return smsNoticeFailedUsers;
    }
}
