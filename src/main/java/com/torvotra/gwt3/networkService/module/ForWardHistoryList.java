/*
 * Five read-only string fields named in upper case with underscores, each exposed through a getter
 * of the same spelling.
 */
package com.torvotra.gwt3.networkService.module;

/** One forwarding of a notice. */
public class ForWardHistoryList {
    private String SMALL_IMG_PATH;
    private String REAL_NAME;
    private String TYPE_NAME;
    /**
     * The creation time, kept as an unparsed string.
     */
    private String CREATE_TIME;
    private String FORWARD_DESC;

    public String getSMALL_IMG_PATH() {
        return SMALL_IMG_PATH;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getFORWARD_DESC() {
        return FORWARD_DESC;
    }
}
