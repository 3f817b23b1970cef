/*
 * Holds the userList of the search reply; the getter returns null when the reply leaves the list
 * out.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.List;

/**
 * The data part of SearchPersonFromDomainResponse.
 */
public class SearchPersonFromDomainData {
    private List<SearchPersonFromDomainbean> userList;

    public List<SearchPersonFromDomainbean> getUserList() {
        return userList;
    }
}
