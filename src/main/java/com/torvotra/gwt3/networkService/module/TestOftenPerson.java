/*
 * Groups a list of TestPerson entries under a group name with an int type; with no constructor
 * taking arguments, all three fields start unset and are filled through setters.
 */
package com.torvotra.gwt3.networkService.module;

import java.util.ArrayList;
import java.util.List;

public class TestOftenPerson {
    private String groupName;//组名
    private List<TestPerson> personName;//人员
    private int type;//类型

    public String getGroupName() {
        return groupName==null? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TestPerson> getPersonName() {
        // A null list yields a new empty ArrayList on each call, so items added to that result are
        // not stored in this object.
        if(personName==null){
            return new ArrayList<>();
        }else {
            return personName;
        }

    }

    public void setPersonName(List<TestPerson>  personName) {
        this.personName = personName;
    }

    public int getType() {
        // Reads 0 when never set.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
