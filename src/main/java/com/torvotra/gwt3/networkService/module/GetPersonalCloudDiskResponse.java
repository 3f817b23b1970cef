/*
 * Holds a cloud-disk reply's result, message and data. The two string getters replace null with an
 * empty string, while getData does not.
 */
package com.torvotra.gwt3.networkService.module;

/** Reply of cloudiskAttaUserRelation/userCloudiskPage. */
public class GetPersonalCloudDiskResponse {
    private String result;
    private String msg;
    private GetPersonalCloudDiskData data;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public GetPersonalCloudDiskData getData() {
        return data;
    }
}
