/*
 * Holds the page bean of a personal cloud-disk listing, and the getter returns it unchanged,
 * possibly null.
 */
package com.torvotra.gwt3.networkService.module;

/** Data of cloudiskAttaUserRelation/userCloudiskPage. */
public class GetPersonalCloudDiskData {
    private UserCloudiskPageBean userCloudiskPageBean;

    public UserCloudiskPageBean getUserCloudiskPageBean() {
        return userCloudiskPageBean;
    }
}
