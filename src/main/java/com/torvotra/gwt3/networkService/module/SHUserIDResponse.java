/*
 * Wraps the getEmpIdByToken reply. result and msg read as empty text when missing, but hrEmpId has
 * no such fallback and is null when absent.
 */
package com.torvotra.gwt3.networkService.module;

/**
 * Reply of getEmpIdByToken: the personnel id of the user.
 */
public class SHUserIDResponse {
    private String result;
    private String msg;
    private UserID data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public UserID getData() {
        return data;
    }

    public static class UserID {
        private String hrEmpId;

        public String getHrEmpId() {
            return hrEmpId;
        }
    }
}
