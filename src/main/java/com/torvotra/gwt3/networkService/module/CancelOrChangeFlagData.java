package com.torvotra.gwt3.networkService.module;

/** Whether a sent notice may still be cancelled or changed. */
public class CancelOrChangeFlagData {
    private String cancelOrChangeFlag;
    private String failCode;

    public String getCancelOrChangeFlag() {
        return cancelOrChangeFlag;
    }

    public String getFailCode() {
        return failCode;
    }
}
