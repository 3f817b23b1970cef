package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the calls whose outcome is only result and msg, and of login, whose data is the login
 * reply. data is typed LoginData, not generic: the callers parse with SHResponse.class and read
 * getData() as a LoginData (SHNetworkLocalCache) or test it with instanceof (SHNetworkService), so
 * Gson must build a LoginData from the "data" object. data is null when the reply carries none.
 */
public class SHResponse {
    private String result;
    private String msg;
    private LoginData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public LoginData getData() {
        return data;
    }
}
