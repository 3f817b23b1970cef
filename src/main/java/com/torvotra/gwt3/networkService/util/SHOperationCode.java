package com.torvotra.gwt3.networkService.util;

import com.torvotra.gwt3.common.util.SHAPPConstants;

/**
 * Failure kinds handed to NetworkServiceListener.falied. The codes are those of SHAPPConstants.
 * Each constant is one shared object: SHNetworkService sets the reason (and for EXCEPTION the
 * value) just before handing it on, so a caller reads them at once.
 */
public enum SHOperationCode {
    LOGINOUT(SHAPPConstants.LOGIN_OUT, ""),
    NETWORKERROR(SHAPPConstants.NETWORK_ERROR, "请检查网络设置"),
    REQUESTERROR(SHAPPConstants.REQUEST_ERROR, "请求失败"),
    REQUEST_TIMEOUT(SHAPPConstants.REQUEST_TIMEOUT, "请求超时"),
    CONNECT_ERROR(SHAPPConstants.CONNECT_ERROR, "网络异常,请检查网络配置"),
    EXCEPTION(SHAPPConstants.EXCEPTION, "请求时候出现异常");

    private int value;
    private String reason;

    SHOperationCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
