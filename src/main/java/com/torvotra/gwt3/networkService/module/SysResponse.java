package com.torvotra.gwt3.networkService.module;

/**
 * Reply of getEquipRandom: data carries the uuid for the next step.
 */
public class SysResponse {
    private String result;
    private String msg;
    private Data data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
