/*
 * Wraps a sign-in or sign-out reply whose data holds one HashMapData with attenceType and
 * signTimes. getResult and getMsg map null to an empty string, and the nested getters may return
 * null.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of dutyschedulingsign/signInOrOut and attence. */
public class GetSignInOrOut {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HashMapData hashMap;

        public HashMapData getHashMap() {
            return hashMap;
        }
    }
}
