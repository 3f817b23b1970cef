package com.torvotra.gwt3.networkService.module;

/**
 * Reply of the recall calls: data.hashMap holds the approval and detail ids. The nested class is
 * named LoginData as its callers name it; it is not the login reply.
 */
public class SHResponseData {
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

    public static class LoginData {
        private HashMapBean hashMap;

        public HashMapBean getHashMap() {
            return hashMap;
        }
    }
}
