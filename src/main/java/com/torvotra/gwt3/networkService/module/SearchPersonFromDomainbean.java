/*
 * Exposes the person's ids, name, phone, department and portrait through getters only. The three
 * long ids read 0 and the four strings read null when the reply leaves them out.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * One person found by the search, keyed as the reply's columns.
 */
public class SearchPersonFromDomainbean {
    private long USERXID;
    private long USER_ID;
    private String REAL_NAME;
    private String MOBILE_PHONE;
    private long ORG_ID;
    private String ORG_ALL_NAME;
    private String HEAD_PORTRAIT;

    public long getUSERXID() {
        return USERXID;
    }

    public long getUSER_ID() {
        return USER_ID;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }

    public String getMOBILE_PHONE() {
        return MOBILE_PHONE;
    }

    public long getORG_ID() {
        return ORG_ID;
    }

    public String getORG_ALL_NAME() {
        return ORG_ALL_NAME;
    }

    public String getHEAD_PORTRAIT() {
        return HEAD_PORTRAIT;
    }
}
